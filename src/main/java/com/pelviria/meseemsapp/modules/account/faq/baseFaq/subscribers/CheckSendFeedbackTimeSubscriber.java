/*
 * Turns the result of a completable feedback-availability check into a view action: completion
 * opens the feedback screen, an UnavailableFeedbackException shows when feedback opens again, and
 * any other error is logged and shown.
 */
package com.pelviria.meseemsapp.modules.account.faq.baseFaq.subscribers;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.repositories.exceptions.UnavailableFeedbackException;
import com.pelviria.meseemsapp.modules.account.faq.baseFaq.BaseFaqContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class CheckSendFeedbackTimeSubscriber implements CompletableSubscriber {

    /**
     * The FAQ view that every outcome is routed to, held for the subscriber's whole life.
     */
    private final BaseFaqContract.View preferencesView;

    public CheckSendFeedbackTimeSubscriber(BaseFaqContract.View view) {
        this.preferencesView = view;
    }

    @Override
    public void onCompleted() {
        this.preferencesView.navigateToFeedbackScreen();
    }

    @Override
    public void onError(Throwable e) {
        // Any other error type is logged and shown as the screen's error.
        if (e instanceof UnavailableFeedbackException) {
            // The exception's own date is passed on, so the view can tell the user when to try
            // again.
            this.preferencesView.showFeedbackUnavailable(
                    ((UnavailableFeedbackException) e).getNextFeedbackDate());
        } else {
            ExceptionLogger.getInstance().logException(e);
            this.preferencesView.showErrorMessage(e);
        }
    }
}
