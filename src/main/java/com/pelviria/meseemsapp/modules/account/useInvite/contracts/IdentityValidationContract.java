/*
 * Defines how the identity-validation screen and its presenter talk to each other. Actions loads
 * identity info and offers three validation paths: by phone number, by a typed validation code or
 * by an OTP code. View has one method per outcome the presenter can report, from sent codes and a
 * successful redeem to connection, format and limit errors, plus logging a wrong code.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.contracts;

import com.pelviria.domain.usecases.models.IdentityValidationInfoModel;
import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

public interface IdentityValidationContract {
  interface View extends BaseView {
    void showIdentityInfo(IdentityValidationInfoModel identityValidationInfo);
    void showEmptyPhoneNumberMessage();
    void showValidationCodeSentMessage();
    void showConnectionErrorMessage();
    void showUnexpectedSendingValidationCodeErrorMessage();
    void showUnexpectedUpdatingPhoneNumberErrorMessage();
    void showOpenedTicketsLimitExceededMessage();
    void showEmptyValidationCodeMessage();
    void showIsInvalidValidationCodeMessage();
    void showMobilePhoneAlreadyValidatedMessage();
    void showInvalidMobilePhoneFormatMessage();
    void showSuccessfulRedeemMessage();
    void showMobilePhoneValidatedByAnotherUserMessage();

    void logIncorrectValidationCode();
  }
  interface Actions extends BaseActions {
    void loadIdentityInfo();
    void validateProfileWithPhoneNumber(IdentityValidationInfoModel identityValidationInfo);
    void validateProfileWithValidationCode(String validationCode);
    void validateProfileWithValidationCodeByOTP(String otpCode);
  }
}
