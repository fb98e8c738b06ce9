package com.facebook;

/**
 * Stand-in for the Facebook SDK's AccessToken (the SDK is not used here: nobody signs in through
 * Facebook). There is never a current token.
 */
public final class AccessToken {

    private final String token;

    private AccessToken(String token) {
        this.token = token;
    }

    /**
     * The token of the signed-in Facebook user: null, as nobody signs in here.
     */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }

    public String getToken() {
        return token;
    }
}
