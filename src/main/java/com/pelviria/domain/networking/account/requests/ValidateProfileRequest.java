/*
 * Immutable body whose single token is fixed at construction and has no getter.
 */
package com.pelviria.domain.networking.account.requests;

public class ValidateProfileRequest {
    private final String token;

    public ValidateProfileRequest(String token)
    {
        this.token = token;
    }
}
