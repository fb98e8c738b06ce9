/*
 * Presenter for the following list: it turns view requests into use-case calls, passing the
 * account token from PelviRiaAccountSDK, and sends each result to a subscriber that updates the
 * view. Refresh, follow and unfollow subscriptions go into one composite that unsubscribe()
 * clears, while the load-more subscription is kept in its own field so only one page request runs
 * at a time and can be cancelled through unsubscribeRetrieveSubscription(). A null profileId means
 * the signed-in user's own list.
 */
package com.pelviria.meseemsapp.modules.social.following;

import com.pelviria.domain.usecases.social.RetrieveFollowingInput;
import com.pelviria.domain.usecases.social.RetrieveFollowingUseCase;
import com.pelviria.domain.usecases.social.follow.FollowUserUseCase;
import com.pelviria.domain.usecases.social.follow.UnfollowUserUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.social.following.subscribers.LoadMoreFollowingSubscriber;
import com.pelviria.meseemsapp.modules.social.following.subscribers.RefreshFollowingSubscriber;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListContract;
import com.pelviria.meseemsapp.modules.social.profilesList.subscribers.ProfilesListFollowSubscriber;
import com.pelviria.meseemsapp.modules.social.profilesList.subscribers.ProfilesListUnfollowSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;
import com.pelviria.reactive.subscriptions.Subscription;

public class FollowingPresenter implements ProfilesListContract.Actions {

    private final RetrieveFollowingUseCase retrieveFollowingUseCase;
    private final FollowUserUseCase followUserUseCase;
    private final UnfollowUserUseCase unfollowUserUseCase;

    private final CompositeSubscription subscriptions;

    private final ProfilesListContract.View view;

    private Subscription retrieveFollowingSubscription;

    public FollowingPresenter(RetrieveFollowingUseCase retrieveFollowingUseCase,
                              FollowUserUseCase followUserUseCase,
                              UnfollowUserUseCase unfollowUserUseCase,
                              ProfilesListContract.View view) {
        this.retrieveFollowingUseCase = retrieveFollowingUseCase;
        this.followUserUseCase = followUserUseCase;
        this.unfollowUserUseCase = unfollowUserUseCase;

        // One composite per presenter; it collects every subscription except load-more.
        this.subscriptions = new CompositeSubscriptionSetImpl();

        this.view = view;
    }

    @Override
    public void subscribe() {
        // Pushes the signed-in user's id to the view directly from the SDK, with no use case or
        // async call.
        view.updateViewWithCurrentAppUserId(PelviRiaAccountSDK.getUserId());
    }

    @Override
    public void unsubscribe() {
        // clear() cancels refresh, follow and unfollow work; a pending load-more is not in the
        // composite and keeps running.
        this.subscriptions.clear();
    }

    @Override
    public void loadMore(Long profileId, int offset, int length, String filter) {
        // Ignores the call while a previous page request is still live, so repeated scroll
        // triggers don't fetch the same offset twice; once that subscription reports unsubscribed,
        // the next request may start.
        if (retrieveFollowingSubscription == null || retrieveFollowingSubscription.isUnsubscribed())
        {
            final Long userIdToLoad;
            final boolean ownFollowingUsers;

            if (profileId == null) {
                // current user's followings
                userIdToLoad = PelviRiaAccountSDK.getUserId();
                ownFollowingUsers = true;
            } else {
                // other user's followings
                userIdToLoad = profileId;
                ownFollowingUsers = false;
            }

            // For example, loadMore(null, 40, 20, filter) requests offset 40, length 20 for
            // PelviRiaAccountSDK.getUserId(), flagged as the user's own list.
            final RetrieveFollowingInput retrieveFollowingInput = new RetrieveFollowingInput(userIdToLoad,
                    offset,
                    length,
                    filter,
                    PelviRiaAccountSDK.getUserToken());

            // The subscriber also receives this presenter, and the subscription is kept in a field
            // so the guard above and unsubscribeRetrieveSubscription() can see it.
            this.retrieveFollowingSubscription = retrieveFollowingUseCase
                    .execute(retrieveFollowingInput)
                    .subscribe(new LoadMoreFollowingSubscriber(view, this, offset, length, ownFollowingUsers));
        }
    }

    @Override
    public void refresh(Long profileId, int length, String filter) {
        final Long userIdToLoad;
        final boolean ownFollowingUsers;

        if (profileId == null) {
            // current user's followings
            userIdToLoad = PelviRiaAccountSDK.getUserId();
            ownFollowingUsers = true;
        } else {
            // other user's followings
            userIdToLoad = profileId;
            ownFollowingUsers = false;
        }

        // Refresh always restarts at offset 0 and is not gated by retrieveFollowingSubscription,
        // so it may run alongside a pending load-more.
        final RetrieveFollowingInput retrieveFollowingInput = new RetrieveFollowingInput(userIdToLoad,
                0,
                length,
                filter,
                PelviRiaAccountSDK.getUserToken());

        this.subscriptions.add(retrieveFollowingUseCase.execute(retrieveFollowingInput)
                .subscribeWith(new RefreshFollowingSubscriber(view, ownFollowingUsers)));
    }

    @Override
    public void navigateToProfileScreen(long profileId, boolean isCurrentPelviRiaUser) {
        view.showProfileScreen(profileId, isCurrentPelviRiaUser);
    }

    @Override
    public void follow(Long idToFollow, int listPosition) {
        // listPosition goes to the subscriber with the view, tying the result to one row; the
        // subscription joins the composite so unsubscribe() cancels it.
        this.subscriptions.add(this.followUserUseCase
                .execute(PelviRiaAccountSDK.getUserToken(), idToFollow)
                .subscribe(new ProfilesListFollowSubscriber(view, listPosition)));
    }

    @Override
    public void unfollow(Long idToUnfollow, int listPosition) {
        this.subscriptions.add(this.unfollowUserUseCase
                .execute(PelviRiaAccountSDK.getUserToken(), idToUnfollow)
                .subscribe(new ProfilesListUnfollowSubscriber(view, listPosition)));
    }

    @Override
    public void unsubscribeRetrieveSubscription() {
        // Null until the first loadMore, so calling this earlier does nothing.
        if (retrieveFollowingSubscription != null) {
            retrieveFollowingSubscription.unsubscribe();
        }
    }
}
