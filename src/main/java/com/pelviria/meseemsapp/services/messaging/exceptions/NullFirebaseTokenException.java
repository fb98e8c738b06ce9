/*
 * A checked exception type with no added fields, message or constructors. Code that throws it must
 * catch or declare it.
 */
package com.pelviria.meseemsapp.services.messaging.exceptions;

public class NullFirebaseTokenException extends Exception {
}
