/*
 * Checked exception with no message, signalling an empty first name.
 */
package com.pelviria.domain.usecases.account.exceptions;

public class EmptyFirstNameException extends Exception {
}
