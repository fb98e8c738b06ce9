/*
 * Checked throwable carrying a message; it extends Throwable directly, so catch (Exception) blocks
 * do not catch it.
 */
package com.pelviria.domain.repositories.exceptions;

public class EntityOverwriteException extends Throwable {
    public EntityOverwriteException(String s) {
        super(s);
    }
}
