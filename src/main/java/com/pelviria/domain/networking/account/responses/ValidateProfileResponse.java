/*
 * Response with an integer ValidationCode and NextValidateProfileTime kept as a raw string.
 */
package com.pelviria.domain.networking.account.responses;

public class ValidateProfileResponse {
    public int ValidationCode;
    public String NextValidateProfileTime;
}
