/*
 * Interprets the result of submitting a phone number for profile validation. Each integer result
 * code from the RxJava stream picks a confirmation or an error message on the identity validation
 * view. Every error is first sent to the crash logger. It is then matched, in order, against known
 * failure types to choose a specific message.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.subscribers;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.exceptions.membership.InvalidMobilePhoneFormatException;
import com.pelviria.domain.networking.exceptions.membership.MobilePhoneValidatedByAnotherUserException;
import com.pelviria.domain.networking.exceptions.membership.OpenedTicketsLimitExceeded;
import com.pelviria.domain.usecases.account.exceptions.EmptyPhoneNumberException;
import com.pelviria.meseemsapp.modules.account.useInvite.contracts.IdentityValidationContract;

import java.net.UnknownHostException;

import rx.Subscriber;

public class ValidateProfileWithPhoneNumberSubscriber extends rx.Subscriber<Integer> {

    private final IdentityValidationContract.View view;

    public ValidateProfileWithPhoneNumberSubscriber(IdentityValidationContract.View view) {
        this.view = view;
    }

    @Override
    public void onNext(Integer resultCode) {
        // Any other code, e.g. 1 or 4, falls through to the unexpected-error message.
        if (resultCode == 2) { //Mobile phone already validated
            view.showMobilePhoneAlreadyValidatedMessage();
        } else if (resultCode == 3) { //Validation code sent
            view.showValidationCodeSentMessage();
        } else {
            view.showUnexpectedUpdatingPhoneNumberErrorMessage();
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable error) {
        // Logging comes before classification, so even failures that get a specific user message
        // are recorded.
        ExceptionLogger.getInstance().logException(error);

        // An unresolvable host is reported as a connectivity problem rather than as a server
        // error.
        if(error instanceof UnknownHostException) {
            view.showConnectionErrorMessage();
        } else if(error instanceof InvalidMobilePhoneFormatException) {
            view.showInvalidMobilePhoneFormatMessage();
        } else if(error instanceof MobilePhoneValidatedByAnotherUserException) {
            view.showMobilePhoneValidatedByAnotherUserMessage();
        } else if(error instanceof OpenedTicketsLimitExceeded) {
            view.showOpenedTicketsLimitExceededMessage();
        } else if(error instanceof EmptyPhoneNumberException) {
            view.showEmptyPhoneNumberMessage();
        } else {
            // Unrecognised throwables share the same generic message used for unexpected result
            // codes.
            view.showUnexpectedUpdatingPhoneNumberErrorMessage();
        }
    }
}
