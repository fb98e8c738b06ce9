/*
 * Validator that fails unconditionally, reporting its question id, for cases with no answer to
 * check.
 */
package com.pelviria.domain.entities.survey.answer;

import survey.errors.QuestionAnswerException;

public class EmptyAnswerValidator implements AnswerValidator {

    private final long questionId;

    public EmptyAnswerValidator(final long questionId) {
        this.questionId = questionId;
    }

    @Override
    public void validate() throws QuestionAnswerException {
        throw new QuestionAnswerException(questionId);
    }
}
