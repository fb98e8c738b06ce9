/*
 * Turns result selections into navigation from an activity. Profile and topic requests go to
 * separate routers built with that activity. A request for more results starts the summary search
 * screen with the terms, using an activity reference that is held weakly.
 */
package com.pelviria.meseemsapp.modules.search.typeahead;

import android.app.Activity;
import android.content.Intent;

import com.pelviria.meseemsapp.modules.search.global.SearchContract;
import com.pelviria.meseemsapp.modules.search.global.routers.ProfileDetailsRouter;
import com.pelviria.meseemsapp.modules.search.global.routers.TopicDetailsRouter;
import com.pelviria.meseemsapp.modules.search.summary.SummarySearchActivity;

import java.lang.ref.WeakReference;

public class TypeAheadSearchRouter implements TypeAheadSearchContract.Router {
    /**
     * A weak reference lets the activity be garbage-collected while this router is still
     * reachable.
     */
    private final WeakReference<Activity> activityReference;
    private final SearchContract.TopicRouter topicRouter;
    private final SearchContract.ProfileRouter profileRouter;

    public TypeAheadSearchRouter(Activity activity) {
        activityReference = new WeakReference<>(activity);
        topicRouter = new TopicDetailsRouter(activity);
        profileRouter = new ProfileDetailsRouter(activity);
    }

    @Override
    public void navigateToProfile(long profileId) {
        profileRouter.navigateToProfile(profileId);
    }

    @Override
    public void navigateToTopic(long topicId) {
        topicRouter.navigateToTopic(topicId);
    }

    @Override
    public void navigateToMoreResults(String searchTerms) {
        Activity activity = activityReference.get();
        // If the activity has already been collected, the request is ignored.
        if (activity != null) {
            Intent intent = new Intent(activity, SummarySearchActivity.class);
            // The terms are passed under the extra key searchTerms.
            intent.putExtra("searchTerms", searchTerms);
            activity.startActivity(intent);
        }
    }
}
