/*
 * Turns the completion or failure of a change-password request into calls on the view. Both paths
 * first hide the progress indicator. On failure, the error also goes to the exception logger, and
 * then its type picks the message; any type not matched falls back to the generic failure.
 */
package com.pelviria.meseemsapp.modules.account.preferences.changePassword.subscriber;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.exceptions.membership.InvalidPasswordException;
import com.pelviria.domain.networking.exceptions.membership.NextPasswordAttemptNotReachedException;
import com.pelviria.domain.networking.exceptions.membership.WeakPasswordException;
import com.pelviria.domain.networking.exceptions.membership.WrongPasswordException;
import com.pelviria.meseemsapp.modules.account.preferences.changePassword.presenter.ChangePasswordContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

import java.net.UnknownHostException;

/**
 * Reports the outcome of a change-password call to the view: success on completion, or one
 * message chosen by the error's type.
 */
public class ChangePasswordSubscriber implements CompletableSubscriber {
    private final ChangePasswordContract.View changePasswordView;

    public ChangePasswordSubscriber(ChangePasswordContract.View changePasswordView) {
        this.changePasswordView = changePasswordView;
    }

    @Override
    public void onCompleted() {
        changePasswordView.hideChangePasswordInProgress();
        changePasswordView.showSuccessfulChangePasswordMessage();
    }

    @Override
    public void onError(Throwable e) {
        changePasswordView.hideChangePasswordInProgress();
        ExceptionLogger.getInstance().logException(e);
        // The checks run in order and the first instanceof match wins, so if one of these
        // exception types extends another, the subtype must be tested first. For example, a
        // WrongPasswordException reaches only the wrong-password message. An IllegalStateException
        // matches no branch and ends in showUnableToChangePassword.
        if (e instanceof UnknownHostException) {
            changePasswordView.showConnectionErrorMessage();
        } else if (e instanceof NextPasswordAttemptNotReachedException) {
            changePasswordView.showNextPasswordAttemptNotReachedErrorMessage();
        } else if (e instanceof WrongPasswordException) {
            changePasswordView.showWrongPasswordErrorMessage();
        } else if (e instanceof InvalidPasswordException) {
            changePasswordView.showInvalidPasswordErrorMessage();
        } else if (e instanceof WeakPasswordException) {
            changePasswordView.showWeakPasswordErrorMessage();
        } else {
            changePasswordView.showUnableToChangePassword();
        }
    }
}
