/*
 * Request body carrying one Token that the constructor sets, though the field stays public and
 * mutable.
 */
package com.pelviria.domain.networking.account.requests;

public class AuthenticateFirebaseRequest {

    public String Token;

    public AuthenticateFirebaseRequest(String token) {
        Token = token;
    }
}
