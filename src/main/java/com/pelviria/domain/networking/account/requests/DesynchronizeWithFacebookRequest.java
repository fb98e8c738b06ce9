/*
 * Immutable request body for detaching Facebook login. It carries the Token, a new password and a
 * verification email, all set once in the constructor with no getters.
 */
package com.pelviria.domain.networking.account.requests;

public class DesynchronizeWithFacebookRequest {
    private final String Token;
    private final String newPassword;
    private final String verificationEmail;

    public DesynchronizeWithFacebookRequest(String token, String newPassword, String verificationEmail) {
        Token = token;
        this.newPassword = newPassword;
        this.verificationEmail = verificationEmail;
    }
}
