/*
 * Handles the single result of loading a further page of followed profiles. On success it appends
 * the page at the given position. On failure it shows a message chosen by whether the list is the
 * user's own following. Either way it stops the swipe refresh indicator and asks the presenter, if
 * still reachable, to drop its retrieve subscription.
 */
package com.pelviria.meseemsapp.modules.social.following.subscribers;

import com.pelviria.R;
import com.pelviria.domain.usecases.models.SocialProfileModel;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.lang.ref.WeakReference;
import java.util.List;

public class LoadMoreFollowingSubscriber implements SingleSubscriber<List<SocialProfileModel>> {

    public LoadMoreFollowingSubscriber(ProfilesListContract.View view, ProfilesListContract.Actions presenter, int position, int count, boolean ownFollowing) {
        this.view = view;
        this.position = position;
        this.count = count;
        this.ownFollowingUsers = ownFollowing;
        this.presenterReference = new WeakReference<>(presenter);
    }

    private final ProfilesListContract.View view;
    private final boolean ownFollowingUsers;
    private final int position;
    private final int count;
    /**
     * Held weakly so that a pending load does not keep the presenter reachable; get() may return
     * null once it has been collected, hence the null checks below.
     */
    private WeakReference<ProfilesListContract.Actions> presenterReference;

    @Override
    public void onSubscribe(Subscription subscription) {
    }

    @Override
    public void onSuccess(List<SocialProfileModel> socialProfileModels) {
        this.view.appendData(socialProfileModels, position);
        this.view.showSwipeLayoutRefreshing(false);

        // A short page means no more profiles remain: with count 20 and 12 profiles returned, the
        // view is told that everything has been loaded.
        if (socialProfileModels.size() < count) {
            this.view.showAllProfilesLoaded();
        }

        ProfilesListContract.Actions presenter = presenterReference.get();

        if (presenter != null) {
            presenter.unsubscribeRetrieveSubscription();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (ownFollowingUsers) {
            view.showNonInteractiveMessage(R.string.unable_to_load_following);
        } else {
            view.showNonInteractiveMessage(R.string.unable_to_load_user_following);
        }

        this.view.showSwipeLayoutRefreshing(false);

        ProfilesListContract.Actions presenter = presenterReference.get();

        if (presenter != null) {
            presenter.unsubscribeRetrieveSubscription();
        }
    }

}
