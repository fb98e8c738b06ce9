/*
 * Throwable with no message that is not a java.lang.Error, so the compiler treats it as checked.
 */
package com.pelviria.domain.repositories.exceptions;

public class ProfileNotFoundError extends Throwable {

    public ProfileNotFoundError() {
    }

}
