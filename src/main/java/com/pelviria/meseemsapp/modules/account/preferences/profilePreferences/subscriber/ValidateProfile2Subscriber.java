/*
 * Presents the outcome of profile validation, the last step of the save chain started by
 * updateProfile. Any success value means the save worked, and the integer itself is not read.
 * Failures first close the loading dialog, then map to a field error, an identity message with a
 * retry date, or a plain identity message.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.subscriber;

import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.domain.usecases.account.exceptions.EmptyFirstNameException;
import com.pelviria.domain.usecases.account.exceptions.EmptyLastNameException;
import com.pelviria.domain.usecases.account.exceptions.InvalidBirthdateException;
import com.pelviria.domain.usecases.account.exceptions.InvalidCPFException;
import com.pelviria.domain.usecases.account.exceptions.InvalidIdentityInfoException;
import com.pelviria.domain.usecases.account.exceptions.NextValidateDateNotReachedException;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.presenter.ProfilePreferencesContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class ValidateProfile2Subscriber implements SingleSubscriber<Integer> {
    private final ProfilePreferencesContract.View view;

    public ValidateProfile2Subscriber(ProfilePreferencesContract.View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Subscription subscription) {

    }

    @Override
    public void onSuccess(Integer value) {
        view.hideLoadingDialog();
        view.showSaveSuccess();
    }

    @Override
    public void onError(Throwable throwable) {
        view.hideLoadingDialog();

        // Checked in order with the first match winning, so field problems such as an empty first
        // name are reported before identity or API errors are considered.
        if (throwable instanceof EmptyFirstNameException) {
            view.showEmptyFirstNameError();
        } else if (throwable instanceof EmptyLastNameException) {
            view.showEmptyLastNameError();
        } else if (throwable instanceof InvalidBirthdateException) {
            view.showInvalidBirthdateError();
        } else if (throwable instanceof InvalidCPFException) {
            view.showInvalidCPFError();
        } else if (throwable instanceof NextValidateDateNotReachedException) {
            NextValidateDateNotReachedException error = (NextValidateDateNotReachedException) throwable;
            // Sends the fixed code 8 with the exception's date, whereas the next branch takes both
            // the code and the date from its exception.
            view.showUnableToValidateIdentityMessageWithRetryDate(8, error.getNextValidateDate());
        } else if (throwable instanceof InvalidIdentityInfoException) {
            InvalidIdentityInfoException exception = (InvalidIdentityInfoException) throwable;
            view.showUnableToValidateIdentityMessageWithRetryDate(exception.getCode(), exception.getNextAttempDate());
        } else if (throwable instanceof WebApiException) {
            WebApiException exception = (WebApiException) throwable;
            view.showUnableToValidateIdentityMessage(exception.getDisplayMessage());
        } else {
            // Unknown errors carry no code or message of their own, so the code 0 is sent.
            view.showUnableToValidateIdentityMessage(0);
        }
    }
}
