/*
 * Checked exception with no message, signalling an empty token.
 */
package com.pelviria.domain.usecases.account.exceptions;

public class EmptyTokenException extends Exception {
}
