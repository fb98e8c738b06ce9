package com.pelviria.meseemsapp.modules.account.preferences.changePassword.presenter;

import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

/**
 * Splits the change-password screen into View callbacks and presenter Actions.
 */
public interface ChangePasswordContract {

    interface View extends BaseView {

        void setupCurrentPasswordPlaceHolder();

        void setupNewPasswordPlaceHolder();

        void setupNewConfirmationPasswordPlaceHolder();

        void showChangePasswordButtonAsEnable();

        void onChangePasswordButtonAction();

        void showChangePasswordInProgress();

        void hideChangePasswordInProgress();

        void showConnectionErrorMessage();

        void showNextPasswordAttemptNotReachedErrorMessage();

        void showInvalidPasswordErrorMessage();

        void showWrongPasswordErrorMessage();

        void showWeakPasswordErrorMessage();

        void showUnableToChangePassword();

        void showSuccessfulChangePasswordMessage();
    }

    interface Actions extends BaseActions {

        /**
         * True for a null or empty password.
         */
        boolean isPasswordEmpty(String password);

        /**
         * ChangePasswordPresenter treats fewer than six characters as too short.
         */
        boolean isNewPasswordToShort(String newPassword);

        boolean isNewPasswordEqualsToConfirmationPassword(String newPassword, String newPasswordConfirmation);

        /**
         * Sends the current and the new password with the user's token; the outcome comes back
         * through the View's show methods.
         */
        void changePassword(String currentPassword, String newPassword);
    }
}
