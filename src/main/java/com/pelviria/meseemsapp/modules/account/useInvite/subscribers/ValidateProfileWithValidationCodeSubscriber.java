/*
 * Reacts to checking a profile validation code. It turns the Boolean result into a success message
 * or an invalid-code message on the identity validation view. Errors are logged to the crash
 * logger first. They are then matched in order against connectivity, empty-code and phone-claimed
 * failures before a generic fallback.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.subscribers;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.exceptions.membership.MobilePhoneValidatedByAnotherUserException;
import com.pelviria.domain.usecases.account.exceptions.EmptyValidationCodeException;
import com.pelviria.meseemsapp.modules.account.useInvite.contracts.IdentityValidationContract;

import java.net.UnknownHostException;

import rx.Subscriber;

public class ValidateProfileWithValidationCodeSubscriber extends rx.Subscriber<Boolean> {

    /**
     * Protected so that subclasses overriding onNext can send their outcomes to the same view.
     */
    protected final IdentityValidationContract.View view;

    public ValidateProfileWithValidationCodeSubscriber(IdentityValidationContract.View view) {
        this.view = view;
    }

    @Override
    public void onNext(Boolean isCorrectValidationCode) {
        if (isCorrectValidationCode) {
            view.showSuccessfulRedeemMessage();
        } else {
            view.showIsInvalidValidationCodeMessage();
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable error) {
        ExceptionLogger.getInstance().logException(error);

        if (error instanceof UnknownHostException) {
            view.showConnectionErrorMessage();
        } else if (error instanceof EmptyValidationCodeException) {
            view.showEmptyValidationCodeMessage();
        } else if (error instanceof MobilePhoneValidatedByAnotherUserException) {
            view.showMobilePhoneValidatedByAnotherUserMessage();
        } else {
            // Every throwable not matched above ends here, including server-side failures without
            // a dedicated type.
            view.showUnexpectedSendingValidationCodeErrorMessage();
        }
    }
}
