/*
 * Reports the result of linking to Facebook. Completion shows a success message, while any error
 * is logged, then triggers a Facebook logout and a failure message.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.subscriber;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.presenter.PreferencesContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class SynchronizeWithFacebookSubscriber implements CompletableSubscriber {

    // Properties

    private final PreferencesContract.View preferencesView;

    // Life cycle

    public SynchronizeWithFacebookSubscriber(PreferencesContract.View view) {
        this.preferencesView = view;
    }

    // CompletableSubscriber

    @Override
    public void onCompleted() {
        preferencesView.showSuccessfulFacebookSynchronizationMessage();
    }

    @Override
    public void onError(Throwable e) {
        ExceptionLogger.getInstance().logException(e);
        // Every failure, whatever its type, logs out of Facebook and shows the same message.
        // Unlike desynchronization, there is no connection-specific branch.
        preferencesView.callFacebookLogout();
        preferencesView.showUnableToSynchronizeWithFacebookMessage();
    }
}
