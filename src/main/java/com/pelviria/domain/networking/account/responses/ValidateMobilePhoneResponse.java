/*
 * Response whose boolean IsValid is the only outcome of a ValidateMobilePhoneRequest.
 */
package com.pelviria.domain.networking.account.responses;

public class ValidateMobilePhoneResponse {
    public boolean IsValid;
}
