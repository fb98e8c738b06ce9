/*
 * Fieldless Throwable subtype; catch (Exception) blocks will not intercept it.
 */
package com.pelviria.library.interactors.exceptions;

public class NoTokenInRepositoryException extends Throwable {
}
