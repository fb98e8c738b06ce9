/*
 * Fieldless Throwable subtype, unaffected by catch (Exception) handlers, identified by type.
 */
package com.pelviria.library.interactors.exceptions;

public class SurveyExpiredException extends Throwable {
}
