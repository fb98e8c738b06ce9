/*
 * Turns the outcome of sending feedback into view calls. Both paths hide the loading indicator
 * first; success then reports the send, and failure shows an error dialog.
 */
package com.pelviria.meseemsapp.modules.account.sendFeedback.subscribers;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.meseemsapp.modules.account.sendFeedback.presenter.SendFeedbackContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class SendFeedbackSubscriber implements CompletableSubscriber {

    private SendFeedbackContract.View view;

    public SendFeedbackSubscriber(SendFeedbackContract.View view) {
        this.view = view;
    }


    @Override
    public void onCompleted() {
        view.hideLoadingIndicator();
        view.onFeedbackSentSuccess();
    }

    @Override
    public void onError(Throwable e) {
        // Every failure is logged before the view is touched, including ones the user sees only as
        // the generic dialog.
        ExceptionLogger.getInstance().logException(e);
        view.hideLoadingIndicator();

        // A WebApiException carries a message for display, so it is shown as is; any other error
        // gets the generic dialog.
        if (e instanceof WebApiException) {
            view.showErrorDialog(((WebApiException) e).getDisplayMessage());
        }
        else {
            view.showGenericErrorDialog();
        }
    }
}
