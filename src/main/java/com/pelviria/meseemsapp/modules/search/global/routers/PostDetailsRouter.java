/*
 * Opens the post detail screen for a chosen search result, holding the Activity only through a
 * weak reference.
 */
package com.pelviria.meseemsapp.modules.search.global.routers;

import android.app.Activity;
import android.content.Intent;

import com.pelviria.meseemsapp.modules.search.global.SearchContract;
import com.pelviria.meseemsapp.modules.social.postdetail.PostDetailActivity;

import java.lang.ref.WeakReference;

public class PostDetailsRouter implements SearchContract.PostRouter {

    private final WeakReference<Activity> activityReference;

    public PostDetailsRouter(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }

    @Override
    public void navigateToPost(long selectedPostId) {
        Activity activity = activityReference.get();
        // If the Activity has already been collected, the call does nothing and no screen opens.
        if (activity != null) {
            Intent intent = new Intent(activity, PostDetailActivity.class);
            // The id is stored as a long extra under the key "PostId".
            intent.putExtra("PostId", selectedPostId);
            activity.startActivity(intent);
        }
    }
}
