/*
 * Checked throwable for a missing entity; it extends Throwable directly, so catch (Exception) does
 * not catch it.
 */
package com.pelviria.domain.repositories.exceptions;

public class EntityNotFoundException extends Throwable {

    public EntityNotFoundException(String message) {
        super(message);
    }
}
