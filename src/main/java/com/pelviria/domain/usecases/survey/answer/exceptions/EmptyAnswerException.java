/*
 * Validation failure for an unanswered question: it keeps the question id, but the user message is
 * the same for every question.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

public class EmptyAnswerException extends AnswerValidationException {

    public long questionId;

    public EmptyAnswerException(long questionId) {

        this.questionId = questionId;
    }

    public String getValidationMessage(){
        return "Responda corretamente à questão";
    }
}
