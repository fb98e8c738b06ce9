/*
 * Checked exception with no message for Facebook authentication lacking an email.
 */
package com.pelviria.domain.usecases.account.exceptions;

public class FacebookAuthenticationEmailNotProvidedException extends Exception {
}
