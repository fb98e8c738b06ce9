/*
 * Immutable request body pairing the Token with a FacebookToken, both set once in the constructor
 * and exposed by no getter.
 */
package com.pelviria.domain.networking.account.requests;

public class SynchronizeWithFacebookRequest {

    private final String Token;
    private final String FacebookToken;

    public SynchronizeWithFacebookRequest(String token, String facebookToken) {
        Token = token;
        FacebookToken = facebookToken;
    }
}
