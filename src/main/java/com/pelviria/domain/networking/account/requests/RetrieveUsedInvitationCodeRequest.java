/*
 * Request body with a public final Token fixed by the constructor.
 */
package com.pelviria.domain.networking.account.requests;

public class RetrieveUsedInvitationCodeRequest {

    public final String Token;

    public RetrieveUsedInvitationCodeRequest(String token) {
        Token = token;
    }
}
