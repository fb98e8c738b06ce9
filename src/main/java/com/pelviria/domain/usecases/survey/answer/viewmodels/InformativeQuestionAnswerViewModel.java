/*
 * View model for an informative-question answer that adds nothing to the shared fields taken from
 * the Answer.
 */
package com.pelviria.domain.usecases.survey.answer.viewmodels;

import com.pelviria.domain.entities.survey.Answer;

public class InformativeQuestionAnswerViewModel extends AnswerViewModel {

    public InformativeQuestionAnswerViewModel(Answer answer) {
        super(answer);
    }
}
