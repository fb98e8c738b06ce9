/*
 * Handles the end of an unfollow request. On success the view switches back to the follow state,
 * and on failure it shows a short message. In both cases the following button spinner is stopped.
 */
package com.pelviria.meseemsapp.modules.account.profile.subscriber;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.account.profile.presenter.AppUserProfileContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class UnfollowUserSubscriber implements CompletableSubscriber {

    private final AppUserProfileContract.View view;

    public UnfollowUserSubscriber(AppUserProfileContract.View view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {
        view.showFollow();
        view.stopFollowingButtonSpinner();
    }

    @Override
    public void onError(Throwable throwable) {
        view.showNonInteractiveMessage(R.string.unable_to_unfollow_user);
        view.stopFollowingButtonSpinner();
    }
}
