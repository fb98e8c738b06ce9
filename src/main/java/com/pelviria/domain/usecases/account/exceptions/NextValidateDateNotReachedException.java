/*
 * Checked exception that carries, as a raw string, the next validate date not yet reached; it sets
 * no message.
 */
package com.pelviria.domain.usecases.account.exceptions;

public class NextValidateDateNotReachedException extends Exception {

    private final String nextValidateDate;

    public NextValidateDateNotReachedException(String nextValidateDate) {
        this.nextValidateDate = nextValidateDate;
    }

    public String getNextValidateDate() {
        return nextValidateDate;
    }
}
