/*
 * Turns the outcome of a block-account request into view updates. On completion it hides the
 * progress indicator and shows a success message. On error it hides the indicator, shows a
 * connection or generic failure message, and logs the exception.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.subscriber;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.presenter.PreferencesContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

import java.net.UnknownHostException;

public class BlockUserAccountSubscriber implements CompletableSubscriber {

    // Properties

    private final PreferencesContract.View preferencesView;

    // Life cycle

    public BlockUserAccountSubscriber(PreferencesContract.View view) {
        preferencesView = view;
    }

    // CompletableSubscriber

    @Override
    public void onCompleted() {
        preferencesView.hideBlockAccountInProgress();
        preferencesView.showSuccessfulBlockAccountMessage();
    }

    @Override
    public void onError(Throwable e) {
        preferencesView.hideBlockAccountInProgress();
        // An UnknownHostException means the host name could not be resolved, so the user sees the
        // connection message rather than the generic block failure.
        if (e instanceof UnknownHostException) {
            preferencesView.showConnectionErrorMessage();
        } else {
            preferencesView.showUnableToBlockAccountMessage();
        }
        ExceptionLogger.getInstance().logException(e);
    }
}
