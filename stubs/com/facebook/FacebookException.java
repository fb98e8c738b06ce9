package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookException (the SDK is not used here: nobody signs in
 * through Facebook). The error that the stand-in's logins and dialogs report.
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
