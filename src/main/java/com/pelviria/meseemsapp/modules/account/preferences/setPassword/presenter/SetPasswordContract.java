/*
 * Defines the two sides of the set-password screen. The View shows progress, success and a set of
 * error messages, and sets up placeholders and the button. Actions, driven by the view, offers the
 * two local input checks and the request that sets the password.
 */
package com.pelviria.meseemsapp.modules.account.preferences.setPassword.presenter;

import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

public interface SetPasswordContract {

    interface View extends BaseView {

        void showSuccessfulSetPasswordMessage();

        void showUnableToSetPassword();

        void showConnectionErrorMessage();

        void showSetPasswordButtonAsEnable();

        void showSetPasswordInProgress();

        void hideSetPasswordInProgress();

        void showEmailFormatErrorMessage();

        void showInvalidPasswordErrorMessage();

        void showNextPasswordAttemptNotReachedErrorMessage();

        void showEmailAlreadyRegisteredErrorMessage();

        void showWeakPasswordErrorMessage();

        void onSetPasswordButtonAction();

        void setupNewPasswordPlaceHolder();

        void setupNewConfirmationPasswordPlaceHolder();

        void setupConfirmEmailPlaceHolder();
    }

    interface Actions extends BaseActions {

        /**
         * Compares the new password with its confirmation.
         */
        boolean isNewPasswordEqualsToConfirmationPassword(String newPassword,
                                                                   String newPasswordConfirmation);

        /**
         * Reports whether the new password is under the minimum length.
         */
        boolean isNewPasswordTooShort(String newPassword);

        /**
         * Sends the new password and its confirmation; the outcome is reported back through the
         * View.
         */
        void setPassword(String newPassword,
                                String newPasswordConfirmation);
    }
}
