/*
 * Opens a profile screen for a chosen search result, reaching the Activity only through a weak
 * reference so the router itself does not keep it alive.
 */
package com.pelviria.meseemsapp.modules.search.global.routers;

import android.app.Activity;

import com.pelviria.meseemsapp.modules.account.profile.ProfileActivity;
import com.pelviria.meseemsapp.modules.search.global.SearchContract;

import java.lang.ref.WeakReference;

public class ProfileDetailsRouter implements SearchContract.ProfileRouter {

    private final WeakReference<Activity> activityReference;

    public ProfileDetailsRouter(Activity activity) {
        this.activityReference = new WeakReference<>(activity);
    }

    @Override
    public void navigateToProfile(long profileId) {
        Activity activity = activityReference.get();
        // Once the Activity has been collected, navigation is skipped without error.
        if (activity != null) {
            activity.startActivity(ProfileActivity.createIntent(activity, profileId, false));
        }
    }
}
