/*
 * Checked exception with no fields or message; only its type carries information.
 */
package com.pelviria.core.exceptions;

public class InvalidFeedbackException extends Exception
{
}
