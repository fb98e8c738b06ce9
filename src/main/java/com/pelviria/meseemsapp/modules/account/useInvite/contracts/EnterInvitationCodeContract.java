/*
 * Defines the two sides of the invitation-code screen. View covers messages, showing the already
 * used code, moving to identity validation, and the proceed button's enabled state and target.
 * Actions lets the screen submit a code or ask for the code already used.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.contracts;

import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

public interface EnterInvitationCodeContract {

  interface View extends BaseView {
    void showNonInteractiveMessage(String key);

    void showNonInteractiveMessage(int resourceId);

    void showIdentityValidationScreen();

    void showUsedInvitationCode(String inviationCode);
    void showProceedButtonAsDisabled();
    void showProceedButtonAsEnabled();

    void setProceedButtonToMoveForward();
    void setProceedButtonToSendInvitationCode();

    void showEmptyInvitationCodeError();
  }

  interface Actions extends BaseActions {
    void enterInvitationCode(String invitationCode);

    void getUsedInvitationCode();
  }
}
