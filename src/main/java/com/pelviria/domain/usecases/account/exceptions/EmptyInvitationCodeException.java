/*
 * Checked exception with no message, signalling an empty invitation code.
 */
package com.pelviria.domain.usecases.account.exceptions;

public class EmptyInvitationCodeException extends Exception {
}
