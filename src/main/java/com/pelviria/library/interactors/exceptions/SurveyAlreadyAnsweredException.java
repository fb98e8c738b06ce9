/*
 * Empty marker Throwable, not an Exception; callers recognise it by type.
 */
package com.pelviria.library.interactors.exceptions;

public class SurveyAlreadyAnsweredException extends Throwable {
}
