/*
 * Defines the two sides of the profile preferences screen: the Actions the screen calls to start
 * saving, validating and loading work, and the View callbacks that result handlers use to show
 * outcomes. Each Actions call is answered asynchronously by View calls, so a View method may
 * arrive some time after the request that caused it.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.presenter;

import com.pelviria.domain.entities.preferences.State;
import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

import java.util.Map;

public interface ProfilePreferencesContract {
    interface View extends BaseView {
        void showLoadingDialog();

        void hideLoadingDialog();

        void showEmptyFirstNameError();

        void showEmptyLastNameError();

        void showInvalidBirthdateError();

        void showInvalidCPFError();

        /**
         * Two overloads report identity failures: one takes a numeric code, the other a ready-made
         * message, and each result handler picks one by what its error carries.
         */
        void showUnableToValidateIdentityMessage(int errorCode);

        void showUnableToValidateIdentityMessage(String message);

        void showSaveSuccess();

        void setStates(Map<String, State> states);

        void showInvalidMobilePhoneFormatMessage();

        void showMobilePhoneValidatedByAnotherUserMessage();

        void showOpenedTicketsLimitExceededMessage();

        void showEmptyPhoneNumberMessage();

        /**
         * Pairs a code with a retry date string for failures that allow another attempt later.
         */
        void showUnableToValidateIdentityMessageWithRetryDate(int errorCode, String retryDate);

        void showManualValidationCodeInputField();

        void showMobilePhoneAlreadyValidatedMessage();

        void showValidationCodeSentMessage();

        void showConnectionErrorMessage();

        void showUnexpectedUpdatingPhoneNumberErrorMessage();

        void showUnexpectedSendingValidationCodeErrorMessage();

        void showEmptyValidationCodeMessage();

        void updateNickname(String nickname);

        void showInvalidNicknameFormatMessage();

        void showIsInvalidValidationCodeMessage();

        void showIsValidValidationCodeMessage();
    }

    interface Actions extends BaseActions {
        void updateProfile();

        void validateProfile();

        void loadStates();

        void validateMobilePhone(String mobilePhone);

        void validateMobilePhoneByOTP(String mobilePhone);

        void updateMobilePhone(String mobilePhone);

        void validateNickname(String nickname);
    }
}
