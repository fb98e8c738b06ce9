package com.facebook;

/**
 * Stand-in for the Facebook SDK's FacebookRequestError: the error of a Graph request, which here
 * always fails because no session or access token ever exists.
 */
public class FacebookRequestError {

    private final String errorMessage;

    public FacebookRequestError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "FacebookRequestError: " + errorMessage;
    }
}
