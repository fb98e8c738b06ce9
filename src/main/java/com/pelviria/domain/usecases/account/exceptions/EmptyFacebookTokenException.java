/*
 * Checked exception with no message, signalling an empty Facebook token.
 */
package com.pelviria.domain.usecases.account.exceptions;

public class EmptyFacebookTokenException extends Exception {
}
