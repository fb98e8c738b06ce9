/*
 * Package-private validator that the factory returns for informative, binary and quiz questions.
 * When the question has media, the answer must mark at least one of them as evaluated.
 */
package com.pelviria.domain.entities.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Question;

import java.util.ArrayList;
import java.util.List;

class AnswerInformativeQuestionValidator extends AnswerCompositeValidator {

    public AnswerInformativeQuestionValidator(Question question, Answer answer) {
        super(createCompositeValidationList(question, answer));
    }

    private static List<AnswerValidator> createCompositeValidationList(Question question, Answer answer) {
        List<AnswerValidator> compositeList = new ArrayList<>();
        // If the question has no media, this single check passes, so such answers are always
        // valid.
        compositeList.add(new AnswerMediaLoadedValidator(question, answer));

        return compositeList;
    }

}
