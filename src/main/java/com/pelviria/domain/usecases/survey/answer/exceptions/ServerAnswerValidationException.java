/*
 * Turns one server validation error into an exception whose message names the error type, the
 * survey context and the question.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

import com.pelviria.domain.networking.survey.dtos.ValidationErrorDto;

public class ServerAnswerValidationException extends Exception {

    private ValidationErrorDto validationErrorDto;
    private long surveyContextId;

    public ServerAnswerValidationException(ValidationErrorDto validationErrorDto, long surveyContextId) {
        super(ServerAnswerValidationException.createMessage(validationErrorDto, surveyContextId));
        this.validationErrorDto = validationErrorDto;
        this.surveyContextId = surveyContextId;

    }

    /**
     * For survey 7, question 3 and text "x", this builds "<type>: survey(7) : question(3) text: |-
     * x-| ", where <type> is the toString of the error type.
     */
    private static String createMessage(ValidationErrorDto validationErrorDto, long surveyContextId) {

        StringBuilder message = new StringBuilder();

        message.append(validationErrorDto.getType().toString());
        message.append(": survey(");
        message.append(surveyContextId);
        message.append(") ");

        message.append(": question(");
        message.append(validationErrorDto.getQuestionId());
        message.append(") ");

        // A null text drops the whole text part, so the message ends after the question id.
        if(validationErrorDto.getText() != null) {
            message.append("text: |- ");
            message.append(validationErrorDto.getText());
            message.append("-| ");
        }

        return message.toString();
    }
}
