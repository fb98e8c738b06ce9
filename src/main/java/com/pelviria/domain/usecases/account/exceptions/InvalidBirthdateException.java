/*
 * Checked exception for an invalid birthdate; its constructor sets no message.
 */
package com.pelviria.domain.usecases.account.exceptions;

public class InvalidBirthdateException extends Exception {

    public InvalidBirthdateException() {
    }
}
