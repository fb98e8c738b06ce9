/*
 * Always throws RowsIncompleteException with its row id, marking a matrix row left unanswered.
 */
package com.pelviria.domain.entities.survey.answer;

import survey.errors.RowsIncompleteException;

public class EmptyRowValidator implements AnswerValidator {

    private final long rowId;

    public EmptyRowValidator(long rowId) {
        this.rowId = rowId;
    }

    @Override
    public void validate() throws RowsIncompleteException {
        throw new RowsIncompleteException(rowId);
    }

}
