/*
 * Handles the end of a follow request. On success the view switches to the following state, and on
 * failure it shows a short message. In both cases the follow button spinner is stopped.
 */
package com.pelviria.meseemsapp.modules.account.profile.subscriber;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.account.profile.presenter.AppUserProfileContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class FollowUserSubscriber implements CompletableSubscriber {

    private final AppUserProfileContract.View view;

    public FollowUserSubscriber(AppUserProfileContract.View view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {
        view.showFollowing();
        view.stopFollowButtonSpinner();
    }

    @Override
    public void onError(Throwable throwable) {
        view.showNonInteractiveMessage(R.string.unable_to_follow_user);
        view.stopFollowButtonSpinner();
    }
}
