/*
 * Validates multiple choice and rating questions that are not rows by chaining three checks.
 * Videos on the question must be watched, a selected free-text suggestion must meet the text
 * rules, and the number of chosen alternatives must match the selection limit.
 */
package com.pelviria.domain.entities.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Question;

import java.util.ArrayList;
import java.util.List;

public class AnswerMultipleChoiceValidator extends AnswerCompositeValidator {

    public AnswerMultipleChoiceValidator(Question question, Answer answer) {
        super(createCompositeValidationList(question, answer));
    }

    private static List<AnswerValidator> createCompositeValidationList(Question question, Answer answer) {
        List<AnswerValidator> compositeList = new ArrayList<>();
        compositeList.add(new AnswerViewableMediaValidator(question, answer));
        compositeList.add(new AnswerSuggestionValidator(question, answer));
        // This check runs after the suggestion check, so an empty or over-long suggestion is
        // reported before a wrong option count.
        compositeList.add(new AnswerSelectedOptionsValidator(question, answer));

        return compositeList;
    }

}
