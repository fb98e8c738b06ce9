/*
 * View model for an open-question answer, holding the shared fields plus the suggestion text
 * copied from the Answer.
 */
package com.pelviria.domain.usecases.survey.answer.viewmodels;

import com.pelviria.domain.entities.survey.Answer;

public class OpenQuestionAnswerViewModel extends AnswerViewModel {

    private String answerSuggestionString;

    public OpenQuestionAnswerViewModel(Answer answer) {
        super(answer);
        this.answerSuggestionString = answer.getAnswerSuggestion();
    }

    /**
     * Null text becomes an empty string and is stored back, so later calls skip the check and
     * never return null.
     */
    public String getAnswerSuggestionString() {

        if (answerSuggestionString == null) {
            answerSuggestionString = "";
        }

        return answerSuggestionString;
    }
}
