/*
 * Accepts any answer without checking; the factory returns it for multiple choice and rating
 * questions that are rows.
 */
package com.pelviria.domain.entities.survey.answer;

public class AnswerRowMultipleChoiceValidator implements AnswerValidator {
    @Override
    public void validate() {
        // Valid
    }
}
