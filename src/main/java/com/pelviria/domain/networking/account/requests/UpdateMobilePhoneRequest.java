/*
 * Immutable request body pairing the Token with a MobilePhone string; UpdateMobilePhoneResponse
 * answers with a Validation integer.
 */
package com.pelviria.domain.networking.account.requests;

public class UpdateMobilePhoneRequest {
    private final String Token;
    private final String MobilePhone;

    public UpdateMobilePhoneRequest(String token, String mobilePhone) {
        Token = token;
        MobilePhone = mobilePhone;
    }
}
