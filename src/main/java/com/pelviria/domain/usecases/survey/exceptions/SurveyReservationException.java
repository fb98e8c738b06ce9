/*
 * Checked base type with no members; catching it also catches the expired, unavailable,
 * already-answered and limit-exceeded subtypes.
 */
package com.pelviria.domain.usecases.survey.exceptions;

public class SurveyReservationException extends Exception {
}
