/*
 * Reports the result of removing the Facebook link to the view. On completion it triggers the
 * Facebook logout and then the success message. On error it logs the exception and shows a message
 * chosen by the exception's type.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.subscriber;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.exceptions.membership.NewerSessionRequiredException;
import com.pelviria.domain.networking.exceptions.membership.PasswordNotSetException;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.presenter.PreferencesContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

import java.net.UnknownHostException;

public class DesynchronizeWithFacebookSubscriber implements CompletableSubscriber {

    // Properties

    private final PreferencesContract.View preferencesView;

    // Life cycle

    public DesynchronizeWithFacebookSubscriber(PreferencesContract.View view) {
        this.preferencesView = view;
    }

    // CompletableSubscriber

    @Override
    public void onCompleted() {
        preferencesView.callFacebookLogout();
        preferencesView.showSuccessfulFacebookDesynchronizationMessage();
    }

    @Override
    public void onError(Throwable e) {
        ExceptionLogger.getInstance().logException(e);
        // The checks run in order and the first matching type wins. Anything that is not an
        // unresolved host, an unset password or a newer-session requirement falls through to the
        // generic desynchronization failure message.
        if (e instanceof UnknownHostException) {
            preferencesView.showConnectionErrorMessage();
        } else if (e instanceof PasswordNotSetException) {
            preferencesView.showPasswordNotSetErrorMessage();
        } else if (e instanceof NewerSessionRequiredException) {
            preferencesView.showRelogNecessaryErrorMessage();
        } else {
            preferencesView.showUnableToDesynchronizeWithFacebookMessage();
        }
    }
}
