/*
 * Immutable holder for the token, new password and verification email passed to the Facebook
 * desynchronize use case. No value is checked or changed here.
 */
package com.pelviria.domain.usecases.account;

public class DesynchronizeWithFacebookInput {
    private final String token;
    private final String newPassword;
    private final String verificationEmail;

    public DesynchronizeWithFacebookInput(String token, String newPassword, String verificationEmail) {
        this.token = token;
        this.newPassword = newPassword;
        this.verificationEmail = verificationEmail;
    }

    public String getToken() {
        return this.token;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getVerificationEmail() {
        return verificationEmail;
    }
}
