/*
 * Navigation actions a host activity exposes so invite screens can switch steps or end the flow.
 */
package com.pelviria.meseemsapp.modules.account.useInvite;

public interface UseInviteRouter {

    void finishInteraction();

    void navigateToIdentityValidationScreen();

    void navigateToEnterInvitationCodeScreen();

    void navigateToSendInvitesScreen();
}
