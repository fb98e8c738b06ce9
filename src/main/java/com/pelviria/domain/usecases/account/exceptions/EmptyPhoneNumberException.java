/*
 * Checked exception with no message, signalling an empty phone number.
 */
package com.pelviria.domain.usecases.account.exceptions;

public class EmptyPhoneNumberException extends Exception {
}
