/*
 * Drives the followers list by turning view requests into use-case executions. It builds each
 * input from the caller's user id or, when that id is null, from the signed-in account, and hands
 * each result to a subscriber that updates the view. Paged loading is tracked in a single field,
 * so only one page request runs at a time. Refresh, follow and unfollow results go into a shared
 * composite that unsubscribe clears. The page request is not in that composite, so it is cancelled
 * separately through unsubscribeRetrieveSubscription.
 */
package com.pelviria.meseemsapp.modules.social.followers;

import com.pelviria.domain.usecases.social.RetrieveFollowersInput;
import com.pelviria.domain.usecases.social.RetrieveFollowersUseCase;
import com.pelviria.domain.usecases.social.follow.FollowUserUseCase;
import com.pelviria.domain.usecases.social.follow.UnfollowUserUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.social.followers.subscribers.LoadMoreFollowersSubscriber;
import com.pelviria.meseemsapp.modules.social.followers.subscribers.RefreshFollowersSubscriber;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListContract;
import com.pelviria.meseemsapp.modules.social.profilesList.subscribers.ProfilesListFollowSubscriber;
import com.pelviria.meseemsapp.modules.social.profilesList.subscribers.ProfilesListUnfollowSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;
import com.pelviria.reactive.subscriptions.Subscription;

/**
 * Presenter of the Followers Fragment.
 */
public class FollowersPresenter implements ProfilesListContract.Actions {

    private final RetrieveFollowersUseCase retrieveFollowersUseCase;
    private final FollowUserUseCase followUserUseCase;
    private final UnfollowUserUseCase unfollowUserUseCase;
    private final CompositeSubscription subscriptions;
    private final ProfilesListContract.View view;

    /**
     * Handle of the latest paged request. It is null until the first loadMore and guards against
     * overlapping page loads.
     */
    private Subscription retrieveFollowersSubscription;

    public FollowersPresenter(RetrieveFollowersUseCase retrieveFollowersUseCase,
                              FollowUserUseCase followUserUseCase,
                              UnfollowUserUseCase unfollowUserUseCase,
                              ProfilesListContract.View view) {
        this.retrieveFollowersUseCase = retrieveFollowersUseCase;
        this.followUserUseCase = followUserUseCase;
        this.unfollowUserUseCase = unfollowUserUseCase;
        this.subscriptions = new CompositeSubscriptionSetImpl();
        this.view = view;
    }

    @Override
    public void subscribe() {
        // Tells the view which id belongs to the signed-in user, read from the account SDK at the
        // time of the call.
        this.view.updateViewWithCurrentAppUserId(PelviRiaAccountSDK.getUserId());
    }

    @Override
    public void unsubscribe() {
        this.subscriptions.clear();
    }

    @Override
    public void loadMore(Long userId, int page, int itemsPerPage, String listName) {
        // A new page is requested only when no earlier request exists or the earlier one has been
        // unsubscribed. A call that arrives while a request is active is dropped, not queued.
        if (this.retrieveFollowersSubscription == null || this.retrieveFollowersSubscription.isUnsubscribed()) {

            // Retrieve data
            boolean isCurrentlyLoadedUserTheCurrentUser = false;
            // A null id means the signed-in user's own followers, and the flag passed to the
            // subscriber records that case.
            if (userId == null) {
                userId = PelviRiaAccountSDK.getUserId();
                isCurrentlyLoadedUserTheCurrentUser = true;
            }

            String token = PelviRiaAccountSDK.getUserToken();
            RetrieveFollowersInput followersInput = new RetrieveFollowersInput(userId, page, itemsPerPage, listName, token);

            this.retrieveFollowersSubscription = this.retrieveFollowersUseCase
                    .execute(followersInput)
                    .subscribe(new LoadMoreFollowersSubscriber(this.view, page, itemsPerPage,
                            isCurrentlyLoadedUserTheCurrentUser));
        }
    }

    @Override
    public void refresh(Long userId, int limit, String sortParam) {
        boolean isCurrentlyLoadedUserTheCurrentUser = false;
        if (userId == null) {
            userId = PelviRiaAccountSDK.getUserId();
            isCurrentlyLoadedUserTheCurrentUser = true;
        }

        // Retrieve data
        String token = PelviRiaAccountSDK.getUserToken();
        // Refresh always restarts at page 0, with limit as the page size and sortParam in the
        // list-name slot. Unlike loadMore it has no guard, so repeated calls run side by side,
        // each kept in the composite.
        RetrieveFollowersInput friendsInput = new RetrieveFollowersInput(userId, 0, limit, sortParam, token);

        subscriptions.add(this.retrieveFollowersUseCase.execute(friendsInput).subscribeWith(
                new RefreshFollowersSubscriber(this.view, isCurrentlyLoadedUserTheCurrentUser)));
    }

    @Override
    public void navigateToProfileScreen(long userId, boolean isCurrentUser) {
        this.view.showProfileScreen(userId, isCurrentUser);
    }

    @Override
    public void follow(Long userId, int position) {
        String token = PelviRiaAccountSDK.getUserToken();

        // The token is read from the account SDK on every call rather than cached, so a changed
        // token is used by the next request.
        subscriptions.add(this.followUserUseCase.execute(token, userId).subscribe(
                new ProfilesListFollowSubscriber(this.view, position)));
    }

    @Override
    public void unfollow(Long userId, int position) {
        String token = PelviRiaAccountSDK.getUserToken();

        subscriptions.add(this.unfollowUserUseCase.execute(token, userId).subscribe(
                new ProfilesListUnfollowSubscriber(this.view, position)));
    }

    @Override
    public void unsubscribeRetrieveSubscription() {
        // The null check covers the case where loadMore has never run. Cancelling here lets the
        // next loadMore pass its guard and start a fresh request.
        if (this.retrieveFollowersSubscription != null) {
            this.retrieveFollowersSubscription.unsubscribe();
        }
    }
}
