/*
 * Immutable request body pairing the Token with an invitation Code, both fixed by the constructor.
 */
package com.pelviria.domain.networking.account.requests;

public class EnterInvitationCodeRequest {
    private final String Token;
    private final String Code;

    public EnterInvitationCodeRequest(String token, String code) {
        Token = token;
        Code = code;
    }
}
