/*
 * A checked exception with no members of its own; as a SurveyReservationException subtype,
 * handlers of that base type catch it.
 */
package com.pelviria.domain.usecases.survey.exceptions;

public class SurveyReservationExpiredException extends SurveyReservationException {
}
