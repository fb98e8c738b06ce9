/*
 * Maps the outcome of a phone-number update to view messages: a success carries an integer status,
 * and a failure is matched by exception type. Both paths first close the loading dialog, so each
 * outcome ends with exactly one message shown after it.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.subscriber;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.exceptions.membership.InvalidMobilePhoneFormatException;
import com.pelviria.domain.networking.exceptions.membership.MobilePhoneValidatedByAnotherUserException;
import com.pelviria.domain.networking.exceptions.membership.OpenedTicketsLimitExceeded;
import com.pelviria.domain.usecases.account.exceptions.EmptyPhoneNumberException;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.presenter.ProfilePreferencesContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.net.UnknownHostException;

public class UpdateMobilePhoneSubscriber implements SingleSubscriber<Integer> {
    private final ProfilePreferencesContract.View view;

    public UpdateMobilePhoneSubscriber(ProfilePreferencesContract.View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
    }

    @Override
    public void onSuccess(Integer statusCode) {
        // Closed before branching so it goes away for every status, including unrecognised ones.
        view.hideLoadingDialog();
        // 2: phone already validated, 3: validation code sent
        if (statusCode == 2) {
            this.view.showMobilePhoneAlreadyValidatedMessage();
        } else if (statusCode == 3) {
            this.view.showValidationCodeSentMessage();
        } else {
            // Any other status, for example 1, counts as unexpected rather than as success.
            this.view.showUnexpectedUpdatingPhoneNumberErrorMessage();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Logged before anything else, so every failure is recorded whichever message follows.
        ExceptionLogger.getInstance().logException(throwable);

        view.hideLoadingDialog();
        // Checks run top to bottom and the first matching type wins; a host lookup failure is
        // shown as a connection problem, and anything unmatched falls through to the generic
        // update error.
        if (throwable instanceof UnknownHostException) {
            this.view.showConnectionErrorMessage();
        } else if (throwable instanceof InvalidMobilePhoneFormatException) {
            this.view.showInvalidMobilePhoneFormatMessage();
        } else if (throwable instanceof MobilePhoneValidatedByAnotherUserException) {
            this.view.showMobilePhoneValidatedByAnotherUserMessage();
        } else if (throwable instanceof OpenedTicketsLimitExceeded) {
            this.view.showOpenedTicketsLimitExceededMessage();
        } else if (throwable instanceof EmptyPhoneNumberException) {
            this.view.showEmptyPhoneNumberMessage();
        } else {
            this.view.showUnexpectedUpdatingPhoneNumberErrorMessage();
        }
    }
}
