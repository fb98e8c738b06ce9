/*
 * Variant of the validation-code subscriber for one-time-password entry. A correct code shows the
 * same success message, but a wrong code is only logged through the view. Error handling is
 * inherited unchanged.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.subscribers;

import com.pelviria.meseemsapp.modules.account.useInvite.contracts.IdentityValidationContract;

public class ValidateProfileWithValidationCodeByOTPSubscriber extends ValidateProfileWithValidationCodeSubscriber {

    public ValidateProfileWithValidationCodeByOTPSubscriber(IdentityValidationContract.View view) {
        super(view);
    }

    @Override
    public void onNext(Boolean isCorrectValidationCode) {
        if (isCorrectValidationCode) {
            view.showSuccessfulRedeemMessage();
        } else {
            view.logIncorrectValidationCode();
        }
    }
}
