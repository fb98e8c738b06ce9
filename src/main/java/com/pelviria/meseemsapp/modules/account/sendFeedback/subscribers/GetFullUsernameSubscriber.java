/*
 * Forwards each full username the load emits to the feedback view's onUserNameLoaded; onCompleted
 * and onError do nothing, so the view is told only when a name arrives.
 */
package com.pelviria.meseemsapp.modules.account.sendFeedback.subscribers;

import com.pelviria.meseemsapp.modules.account.sendFeedback.presenter.SendFeedbackContract;

import rx.Subscriber;

public class GetFullUsernameSubscriber extends Subscriber<String> {

    private SendFeedbackContract.View sendFeedbackView;

    public GetFullUsernameSubscriber(SendFeedbackContract.View sendFeedbackView) {
        this.sendFeedbackView = sendFeedbackView;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(String username) {
        sendFeedbackView.onUserNameLoaded(username);
    }
}
