/*
 * Checked exception with a fixed message for rejected username or password.
 */
package com.pelviria.domain.usecases.account.exceptions;

public class InvalidUsernameOrPasswordException extends Exception {

    public InvalidUsernameOrPasswordException() {
        super("Invalid username or password");
    }
}
