/*
 * Empty Throwable marker outside Exception, so only catch (Throwable) catches it.
 */
package com.pelviria.library.interactors.exceptions;

public class SurveyLimitExceededException extends Throwable {
}
