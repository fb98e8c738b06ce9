/*
 * Checked exception with no message, signalling an empty validation code.
 */
package com.pelviria.domain.usecases.account.exceptions;

public class EmptyValidationCodeException extends Exception {
}
