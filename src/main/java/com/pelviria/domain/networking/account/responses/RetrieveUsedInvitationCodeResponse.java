/*
 * Response holding the InvitationCode string for the Token in RetrieveUsedInvitationCodeRequest.
 */
package com.pelviria.domain.networking.account.responses;

public class RetrieveUsedInvitationCodeResponse {

    public String InvitationCode;
}
