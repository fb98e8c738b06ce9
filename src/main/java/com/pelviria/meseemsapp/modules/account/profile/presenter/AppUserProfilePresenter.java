/*
 * Presents a profile screen that can follow or unfollow a user, and hands profile loading and its
 * subscription tracking to an internal BaseProfilePresenter built around the same view. Lifecycle
 * calls go to that base presenter first. They then register or remove a profile observer on the
 * shared refresh dispatcher, so the observer is registered only between subscribe and unsubscribe.
 * Follow and unfollow run their use cases with the SDK user token and pass the outcome to
 * subscribers that update the view.
 */
package com.pelviria.meseemsapp.modules.account.profile.presenter;

import com.pelviria.domain.usecases.account.RetrieveProfileInfoUseCase;
import com.pelviria.domain.usecases.social.follow.FollowUserUseCase;
import com.pelviria.domain.usecases.social.follow.UnfollowUserUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.account.profile.observers.ProfileRefreshableViewObserver;
import com.pelviria.meseemsapp.modules.account.profile.subscriber.FollowUserSubscriber;
import com.pelviria.meseemsapp.modules.account.profile.subscriber.UnfollowUserSubscriber;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewAction;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewObserver;

public class AppUserProfilePresenter implements AppUserProfileContract.Actions {

    private AppUserProfileContract.View view;
    private final FollowUserUseCase followUserUseCase;
    private final UnfollowUserUseCase unfollowUserUseCase;
    private BaseProfilePresenter baseProfilePresenter;
    private final RefreshableViewDispatcher refreshableViewDispatcher;
    private final RefreshableViewObserver refreshableViewObserver;

    public AppUserProfilePresenter(AppUserProfileContract.View view,
                                   RetrieveProfileInfoUseCase retrieveProfileInfoUseCase,
                                   FollowUserUseCase followUserUseCase,
                                   UnfollowUserUseCase unfollowUserUseCase,
                                   RefreshableViewDispatcher refreshableViewDispatcher) {
        this.view = view;
        // The base presenter shares this view, so profile-load results reach the same screen that
        // shows the follow state.
        baseProfilePresenter = new BaseProfilePresenter(view, retrieveProfileInfoUseCase);
        this.followUserUseCase = followUserUseCase;
        this.unfollowUserUseCase = unfollowUserUseCase;
        this.refreshableViewDispatcher = refreshableViewDispatcher;
        // Created once and kept in a field, so unsubscribe removes the same instance that
        // subscribe added.
        refreshableViewObserver = new ProfileRefreshableViewObserver(view);
    }

    @Override
    public void subscribe() {
        baseProfilePresenter.subscribe();
        refreshableViewDispatcher.addObserver(refreshableViewObserver);
    }

    @Override
    public void unsubscribe() {
        baseProfilePresenter.unsubscribe();
        refreshableViewDispatcher.deleteObserver(refreshableViewObserver);
    }

    @Override
    public void follow(long userId) {
        // The token is read at call time rather than stored, so each follow uses whatever token
        // the SDK holds when the action is triggered.
        followUserUseCase.execute(PelviRiaAccountSDK.getUserToken(), userId).subscribe(new FollowUserSubscriber(view));
    }

    @Override
    public void unfollow(long userId) {
        // Mirrors follow: the same token lookup, with a subscriber that restores the follow state
        // on success.
        unfollowUserUseCase.execute(PelviRiaAccountSDK.getUserToken(), userId).subscribe(new UnfollowUserSubscriber(view));
    }

    @Override
    public void loadProfileInfo(Long userId) {
        baseProfilePresenter.loadProfileInfo(userId);
    }

    @Override
    public void refresh(Long userId) {
        // Refresh does not load anything directly. It broadcasts a REFRESH_STARTED action with a
        // null payload through the dispatcher, and observers registered in subscribe receive it.
        refreshableViewDispatcher.notifyObservers(new RefreshableViewAction<>(RefreshableViewAction.REFRESH_STARTED, null));
    }
}
