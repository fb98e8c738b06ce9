/*
 * Passes the profile picture URL from a single-value profile request to the invite-friends view;
 * errors are ignored, so the view keeps whatever it showed before.
 */
package com.pelviria.meseemsapp.modules.account.sendInvite.subscribers;

import com.pelviria.domain.usecases.models.ProfileAuthorModel;
import com.pelviria.meseemsapp.modules.account.sendInvite.contracts.InviteFriendsContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class RetrieveProfileInfoSubscriber implements SingleSubscriber<ProfileAuthorModel> {

    private final InviteFriendsContract.View view;

    public RetrieveProfileInfoSubscriber(InviteFriendsContract.View view) {
        this.view = view;
    }

    @Override
    public void onSuccess(ProfileAuthorModel profile) {
        // Only the picture URL is read from the profile model.
        this.view.showUserProfilePicture(profile.getProfilePictureUrl());
    }

    @Override
    public void onError(Throwable error) {
            // Nothing to display
        }

    /**
     * The subscription is not stored, so this subscriber has no way to cancel the pending request.
     */
    @Override
    public void onSubscribe(Subscription s) {

    }

}
