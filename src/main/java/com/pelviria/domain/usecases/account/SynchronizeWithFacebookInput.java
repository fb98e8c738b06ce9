/*
 * Immutable pair of the session token and the facebook token, passed unchecked into the
 * synchronization use case.
 */
package com.pelviria.domain.usecases.account;

public class SynchronizeWithFacebookInput {

    private final String token;
    private final String facebookToken;


    public SynchronizeWithFacebookInput(String token, String facebookToken) {
        this.token = token;
        this.facebookToken = facebookToken;
    }

    public String getToken() {
        return token;
    }

    public String getFacebookToken() {
        return facebookToken;
    }
}
