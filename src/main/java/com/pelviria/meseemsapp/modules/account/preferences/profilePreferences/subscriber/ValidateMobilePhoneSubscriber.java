/*
 * Shows the result of a phone validation check: true and false each map to one message, and
 * failures are logged and then mapped by exception type. The view field is protected so the OTP
 * subclass can use it when it overrides onSuccess.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.subscriber;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.exceptions.membership.MobilePhoneValidatedByAnotherUserException;
import com.pelviria.domain.usecases.account.exceptions.EmptyValidationCodeException;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.presenter.ProfilePreferencesContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.net.UnknownHostException;

public class ValidateMobilePhoneSubscriber implements SingleSubscriber<Boolean> {
    protected final ProfilePreferencesContract.View view;

    public ValidateMobilePhoneSubscriber(ProfilePreferencesContract.View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
    }

    @Override
    public void onSuccess(Boolean isValid) {
        // Closes the dialog the presenter opened before either message is shown.
        view.hideLoadingDialog();
        if (isValid) {
            view.showIsValidValidationCodeMessage();
        } else {
            view.showIsInvalidValidationCodeMessage();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Every failure is logged, even those shown as ordinary input messages such as an empty
        // code.
        ExceptionLogger.getInstance().logException(throwable);

        view.hideLoadingDialog();
        // First matching type wins; errors matching none of the three show the generic
        // sending-code error.
        if (throwable instanceof UnknownHostException) {
            view.showConnectionErrorMessage();
        } else if (throwable instanceof EmptyValidationCodeException) {
            view.showEmptyValidationCodeMessage();
        } else if (throwable instanceof MobilePhoneValidatedByAnotherUserException) {
            view.showMobilePhoneValidatedByAnotherUserMessage();
        } else {
            view.showUnexpectedSendingValidationCodeErrorMessage();
        }
    }
}
