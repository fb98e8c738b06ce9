package com.facebook.login;

/**
 * Stand-in for the Facebook SDK's LoginManager: nobody is ever logged in through Facebook here, so
 * logging out has nothing to end.
 */
public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
    }
}
