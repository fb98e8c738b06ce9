/*
 * Validation failure for a grid row with an invalid answer: it keeps the row id, and the message
 * asks the user to answer every row correctly.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

public class RowWithIdHasInvalidAnswerException extends AnswerValidationException {

    public long rowId;

    public RowWithIdHasInvalidAnswerException(long rowId) {

        this.rowId = rowId;
    }

    @Override
    public String getValidationMessage(){
        return "Responda todas as linhas de forma correta";
    }
}
