/*
 * Checked exception for an invalid CPF; its constructor sets no message.
 */
package com.pelviria.domain.usecases.account.exceptions;

public class InvalidCPFException extends Exception {

    public InvalidCPFException() {
    }
}
