/*
 * Answer validation failure for an unrespected selection limit; its message matches
 * SelectionLimitExceededException's word for word.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

public class SelectionLimitNotRespectedException extends AnswerValidationException {
    @Override
    public String getValidationMessage() {
        return "Responda corretamente à questão";
    }
}
