/*
 * Turns summary search actions into screen changes. Taps on a single post, profile or topic are
 * passed to the shared detail routers built from the same activity. The two "more results" actions
 * open the full profile or topic search screen, with the terms stored under the extra key
 * "searchTerms".
 */
package com.pelviria.meseemsapp.modules.search.summary;

import android.app.Activity;
import android.content.Intent;

import com.pelviria.meseemsapp.modules.search.global.SearchContract;
import com.pelviria.meseemsapp.modules.search.global.routers.PostDetailsRouter;
import com.pelviria.meseemsapp.modules.search.global.routers.ProfileDetailsRouter;
import com.pelviria.meseemsapp.modules.search.global.routers.TopicDetailsRouter;
import com.pelviria.meseemsapp.modules.search.profile.ProfileSearchActivity;
import com.pelviria.meseemsapp.modules.search.topic.TopicSearchActivity;

import java.lang.ref.WeakReference;

public class SummarySearchRouter implements SummarySearchContract.Router {

    /**
     * The activity is held weakly so this router does not keep it alive. Once it has been
     * collected, both more-results methods return without starting anything.
     */
    private final WeakReference<Activity> activityReference;
    private final SearchContract.TopicRouter topicRouter;
    private final SearchContract.ProfileRouter profileRouter;
    private final SearchContract.PostRouter postRouter;

    /**
     * The detail routers are given the activity directly, and all three are created up front in
     * the constructor.
     */
    public SummarySearchRouter(Activity activity) {
        activityReference = new WeakReference<>(activity);
        topicRouter = new TopicDetailsRouter(activity);
        profileRouter = new ProfileDetailsRouter(activity);
        postRouter = new PostDetailsRouter(activity);
    }

    @Override
    public void navigateToPost(long postId) {
        postRouter.navigateToPost(postId);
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
    public void navigateToMoreResultsProfile(String searchTerms) {
        Activity activity = activityReference.get();
        if (activity != null) {
            Intent intent = new Intent(activity, ProfileSearchActivity.class);
            // The receiving search screen has to read the terms under this same key.
            intent.putExtra("searchTerms", searchTerms);
            activity.startActivity(intent);
        }
    }

    @Override
    public void navigateToMoreResultsTopic(String searchTerms) {
        Activity activity = activityReference.get();
        if (activity != null) {
            Intent intent = new Intent(activity, TopicSearchActivity.class);
            intent.putExtra("searchTerms", searchTerms);
            activity.startActivity(intent);
        }
    }
}
