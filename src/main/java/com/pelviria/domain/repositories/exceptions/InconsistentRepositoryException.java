/*
 * Checked exception with a message which, unlike its Throwable-based siblings, catch (Exception)
 * does catch.
 */
package com.pelviria.domain.repositories.exceptions;

public class InconsistentRepositoryException extends Exception {

    public InconsistentRepositoryException(String message) {
        super(message);
    }
}
