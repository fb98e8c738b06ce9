/*
 * Declares a Throwable subclass that carries no fields or message of its own.
 */
package com.pelviria.library.appservices.excepitions;

public class MockLocationEnabledException extends Throwable {
}
