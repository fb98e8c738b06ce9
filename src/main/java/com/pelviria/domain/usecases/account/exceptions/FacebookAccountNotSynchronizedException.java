/*
 * Checked exception with no message for a Facebook account not synchronized.
 */
package com.pelviria.domain.usecases.account.exceptions;

public class FacebookAccountNotSynchronizedException extends Exception {
}
