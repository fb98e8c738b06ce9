/*
 * Reuses the phone validation error handling and changes only the success case: a false result
 * opens the manual validation code input instead of showing an invalid-code message.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.subscriber;

import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.presenter.ProfilePreferencesContract;

public class ValidateMobilePhoneByOTPSubscriber extends ValidateMobilePhoneSubscriber {
    public ValidateMobilePhoneByOTPSubscriber(ProfilePreferencesContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(Boolean isValid) {
        view.hideLoadingDialog();
        if (isValid) {
            view.showIsValidValidationCodeMessage();
        } else {
            view.showManualValidationCodeInputField();
        }
    }
}
