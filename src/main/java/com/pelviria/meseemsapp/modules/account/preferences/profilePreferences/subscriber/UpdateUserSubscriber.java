/*
 * Handles the first step of saving the profile: on completion it hands control back to the actions
 * to run profile validation, and on failure it closes the loading dialog, shows an identity
 * message and logs the error.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.subscriber;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.presenter.ProfilePreferencesContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class UpdateUserSubscriber implements CompletableSubscriber {
    private final ProfilePreferencesContract.Actions actions;
    private final ProfilePreferencesContract.View view;

    public UpdateUserSubscriber(ProfilePreferencesContract.Actions profileScreen, ProfilePreferencesContract.View view) {
        actions = profileScreen;
        this.view = view;
    }

    @Override
    public void onCompleted() {
        // The loading dialog is left open here; the validation result handler closes it.
        actions.validateProfile();
    }

    @Override
    public void onError(Throwable throwable) {
        this.view.hideLoadingDialog();
        if (throwable instanceof WebApiException) {
            WebApiException error = (WebApiException) throwable;
            // API errors show their display text; any other error shows its raw message, which can
            // be null.
            this.view.showUnableToValidateIdentityMessage(error.getDisplayMessage());
        } else {
            this.view.showUnableToValidateIdentityMessage(throwable.getMessage());
        }

        ExceptionLogger.getInstance().logException(throwable);
    }
}
