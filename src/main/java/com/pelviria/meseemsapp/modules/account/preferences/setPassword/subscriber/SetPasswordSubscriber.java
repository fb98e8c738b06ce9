/*
 * Turns the outcome of a set-password operation into updates on the set-password view. On
 * completion it hides the progress indicator and shows the success message. On error it hides
 * progress, logs the throwable, then shows the one message that matches the exception type.
 */
package com.pelviria.meseemsapp.modules.account.preferences.setPassword.subscriber;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.exceptions.membership.EmailFormatException;
import com.pelviria.domain.networking.exceptions.membership.InvalidPasswordException;
import com.pelviria.domain.networking.exceptions.membership.NextPasswordAttemptNotReachedException;
import com.pelviria.domain.networking.exceptions.membership.UsernameAlreadyInUseException;
import com.pelviria.domain.networking.exceptions.membership.WeakPasswordException;
import com.pelviria.meseemsapp.modules.account.preferences.setPassword.presenter.SetPasswordContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

import java.net.UnknownHostException;

public class SetPasswordSubscriber implements CompletableSubscriber {
    /**
     * Every callback reports to this view, and the constructor does not check it for null.
     */
    private final SetPasswordContract.View setPasswordView;

    public SetPasswordSubscriber(SetPasswordContract.View setPasswordView) {
        this.setPasswordView = setPasswordView;
    }

    @Override
    public void onCompleted() {
        setPasswordView.hideSetPasswordInProgress();
        setPasswordView.showSuccessfulSetPasswordMessage();
    }

    @Override
    public void onError(Throwable e) {
        // Progress is hidden before any branching, so every error outcome clears the indicator,
        // including the fallback one.
        setPasswordView.hideSetPasswordInProgress();
        // Every error is logged, whatever its type, including plain connection failures.
        ExceptionLogger.getInstance().logException(e);
        // The checks run in order and the first match wins, so a type that extends a type tested
        // later is reported by the earlier branch.
        if (e instanceof UnknownHostException) {
            setPasswordView.showConnectionErrorMessage();
        } else if (e instanceof NextPasswordAttemptNotReachedException) {
            setPasswordView.showNextPasswordAttemptNotReachedErrorMessage();
        } else if (e instanceof InvalidPasswordException) {
            setPasswordView.showInvalidPasswordErrorMessage();
        } else if (e instanceof WeakPasswordException) {
            setPasswordView.showWeakPasswordErrorMessage();
        } else if (e instanceof EmailFormatException) {
            setPasswordView.showEmailFormatErrorMessage();
        } else if (e instanceof UsernameAlreadyInUseException) {
            // A username-in-use failure is shown to the user as an already-registered email.
            setPasswordView.showEmailAlreadyRegisteredErrorMessage();
        } else {
            // Any throwable not matched above falls back to the generic failure message.
            setPasswordView.showUnableToSetPassword();
        }
    }
}
