/*
 * Checked exception for rejected identity info that carries a numeric code and the next attempt
 * date as an unparsed string, and sets no message.
 */
package com.pelviria.domain.usecases.account.exceptions;

public class InvalidIdentityInfoException extends Exception {

    private final int    code;
    private final String nextAttempDate;

    public InvalidIdentityInfoException(int code, String nextAttempDate) {
        this.code = code;
        this.nextAttempDate = nextAttempDate;
    }

    public int getCode() {
        return code;
    }

    public String getNextAttempDate() {
        return nextAttempDate;
    }
}
