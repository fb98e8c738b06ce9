/*
 * Validates open questions. Any attached videos must be watched, and then the text suggestion is
 * checked for emptiness and word count.
 */
package com.pelviria.domain.entities.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Question;

import java.util.ArrayList;
import java.util.List;

public class AnswerOpenQuestionValidator extends AnswerCompositeValidator {

    public AnswerOpenQuestionValidator(Question question, Answer answer) {
        super(createCompositeValidationList(question, answer));
    }

    private static List<AnswerValidator> createCompositeValidationList(Question question, Answer answer) {
        List<AnswerValidator> compositeList = new ArrayList<>();
        compositeList.add(new AnswerViewableMediaValidator(question, answer));
        // For Open questions the suggestion check always applies, because
        // AnswerSuggestionValidator skips its selection gating for that type.
        compositeList.add(new AnswerSuggestionValidator(question, answer));

        return compositeList;
    }

}
