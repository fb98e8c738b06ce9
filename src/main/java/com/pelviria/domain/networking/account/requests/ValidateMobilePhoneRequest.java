/*
 * Immutable request body pairing the Token with a ValidationCode; ValidateMobilePhoneResponse
 * reports the result in IsValid.
 */
package com.pelviria.domain.networking.account.requests;

public class ValidateMobilePhoneRequest {
    private final String Token;
    private final String ValidationCode;

    public ValidateMobilePhoneRequest(String token, String validationCode) {
        Token = token;
        ValidationCode = validationCode;
    }
}
