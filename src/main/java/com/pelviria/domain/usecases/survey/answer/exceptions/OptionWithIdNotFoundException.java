/*
 * Validation failure with no message of its own, so the base generic text is shown.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

public class OptionWithIdNotFoundException extends AnswerValidationException {
}
