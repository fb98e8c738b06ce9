/*
 * Validation failure with no override, so the user sees the base generic message.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

public class ExclusiveOptionNotRespectedException extends AnswerValidationException {
}
