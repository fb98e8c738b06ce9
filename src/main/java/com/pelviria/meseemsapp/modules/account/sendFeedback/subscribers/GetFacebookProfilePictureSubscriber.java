/*
 * Passes the profile picture URL from the load to the feedback view. Completion and errors make no
 * call, so after a failure the view is left with whatever picture it already showed.
 */
package com.pelviria.meseemsapp.modules.account.sendFeedback.subscribers;

import com.pelviria.meseemsapp.modules.account.sendFeedback.presenter.SendFeedbackContract;

import rx.Subscriber;

public class GetFacebookProfilePictureSubscriber extends Subscriber<String> {

    private SendFeedbackContract.View sendFeedbackView;

    public GetFacebookProfilePictureSubscriber(SendFeedbackContract.View sendFeedbackView) {
        this.sendFeedbackView = sendFeedbackView;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(String profilePictureUrl) {
        sendFeedbackView.onProfilePictureUrlLoaded(profilePictureUrl);
    }
}
