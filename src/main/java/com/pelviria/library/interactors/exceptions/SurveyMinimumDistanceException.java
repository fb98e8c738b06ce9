/*
 * Fieldless Throwable subtype; recognised by its type, not caught as Exception.
 */
package com.pelviria.library.interactors.exceptions;

public class SurveyMinimumDistanceException extends Throwable {
}
