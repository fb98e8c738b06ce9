/*
 * Checked exception with a fixed message for when no user is authenticated.
 */
package com.pelviria.domain.usecases.account.exceptions;

public class UserNotAuthenticatedException extends Exception {

    public UserNotAuthenticatedException() {
        super("There is no authenticated user");
    }

}
