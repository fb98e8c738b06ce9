/*
 * Unchecked IllegalArgumentException subtype that carries only the caller's message text.
 */
package com.pelviria.library.interactors.exceptions;

public class InvalidEmailException extends IllegalArgumentException {
    public InvalidEmailException(String errorMessage) {
        super(errorMessage);
    }
}
