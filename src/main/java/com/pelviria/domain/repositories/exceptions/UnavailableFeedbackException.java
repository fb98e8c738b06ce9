/*
 * Checked exception carrying the next-feedback Date, which callers read back through
 * getNextFeedbackDate. No message is set, so getMessage() returns null.
 */
package com.pelviria.domain.repositories.exceptions;

import java.util.Date;

public class UnavailableFeedbackException extends Exception {

    /**
     * Final and assigned once in the constructor, so the value cannot change after it is built.
     */
    private final Date nextFeedbackDate;

    public UnavailableFeedbackException(Date nextFeedbackDate) {
        this.nextFeedbackDate = nextFeedbackDate;
    }

    public Date getNextFeedbackDate() {
        return nextFeedbackDate;
    }
}
