/*
 * Checked exception with no message for a badly formatted nickname.
 */
package com.pelviria.domain.usecases.account.exceptions;

public class InvalidNicknameFormatException extends Exception {
}
