package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookOperationCanceledException: what the stand-in's login
 * and dialogs report, since no Facebook sign-in or dialog ever completes here.
 */
public class FacebookOperationCanceledException extends FacebookException {

    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}
