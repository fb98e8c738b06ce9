/*
 * Opens the feed screen of a chosen topic, holding the Activity only through a weak reference.
 */
package com.pelviria.meseemsapp.modules.search.global.routers;

import android.app.Activity;
import android.content.Intent;

import com.pelviria.meseemsapp.modules.search.global.SearchContract;
import com.pelviria.meseemsapp.modules.social.feed.TopicFeedActivity;

import java.lang.ref.WeakReference;

public class TopicDetailsRouter implements SearchContract.TopicRouter {
    private final WeakReference<Activity> activityReference;

    public TopicDetailsRouter(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }

    @Override
    public void navigateToTopic(long topicId) {
        Activity activity = activityReference.get();
        // Nothing happens if the Activity is already gone.
        if (activity != null) {
            Intent intent = new Intent(activity, TopicFeedActivity.class);
            // The topic id is stored as a long extra under this full key string, and the receiving
            // screen has to read it with the same key.
            intent.putExtra("com.pelviria.meseemsapp.modules.social.feed.topicfeed.TopicIdParam", topicId);
            activity.startActivity(intent);
        }
    }

}
