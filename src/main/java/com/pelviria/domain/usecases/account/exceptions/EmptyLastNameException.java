/*
 * Checked exception with no message, signalling an empty last name.
 */
package com.pelviria.domain.usecases.account.exceptions;

public class EmptyLastNameException extends Exception {
}
