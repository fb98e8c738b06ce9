/*
 * Immutable request body carrying the Token with the old and new passwords. All three are set once
 * in the constructor and have no getters, so other code here cannot read them back.
 */
package com.pelviria.domain.networking.account.requests;

public class ChangePasswordRequest {
    private final String Token;
    private final String oldPassword;
    private final String newPassword;

    public ChangePasswordRequest(String token, String oldPassword, String newPassword) {
        Token = token;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
