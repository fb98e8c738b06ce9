/*
 * Reports the nickname format check: on success the view receives the nickname the use case
 * returns, not the one the screen passed in, and on failure the error is logged and then shown.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.subscriber;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.domain.usecases.account.exceptions.InvalidNicknameFormatException;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.presenter.ProfilePreferencesContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class ValidateNicknameFormatSubscriber implements SingleSubscriber<String> {
    private final ProfilePreferencesContract.View view;

    public ValidateNicknameFormatSubscriber(ProfilePreferencesContract.View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Subscription subscription) {

    }

    @Override
    public void onSuccess(String nickname) {
        view.updateNickname(nickname);
    }

    @Override
    public void onError(Throwable throwable) {
        ExceptionLogger.getInstance().logException(throwable);

        // No loading dialog is closed here, and validateNickname opens none. API errors show their
        // display text, a format error shows its own message, and anything else falls back to the
        // raw exception message.
        if (throwable instanceof WebApiException) {
            WebApiException error = (WebApiException) throwable;
            view.showUnableToValidateIdentityMessage(error.getDisplayMessage());
        } else if (throwable instanceof InvalidNicknameFormatException) {
            view.showInvalidNicknameFormatMessage();
        } else {
            view.showUnableToValidateIdentityMessage(throwable.getMessage());
        }
    }
}
