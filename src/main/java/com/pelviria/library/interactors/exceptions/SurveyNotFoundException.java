/*
 * Empty marker Throwable, not an Exception, carrying no message or cause.
 */
package com.pelviria.library.interactors.exceptions;

public class SurveyNotFoundException extends Throwable {
}
