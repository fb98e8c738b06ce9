package com.facebook.login;

/**
 * Stand-in for the Facebook SDK's LoginManager (the SDK is not used here: nobody signs in through
 * Facebook). There is never a Facebook login to end, so logging out leaves nothing behind.
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Ends the Facebook login: AccessToken.getCurrentAccessToken() stays null.
     */
    public void logOut() {
    }
}
