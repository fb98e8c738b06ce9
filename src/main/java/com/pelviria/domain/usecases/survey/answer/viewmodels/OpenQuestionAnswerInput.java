/*
 * Save input for an open question, adding the typed suggestion text to the shared save fields; the
 * submission state starts at 0.
 */
package com.pelviria.domain.usecases.survey.answer.viewmodels;

import java.util.Set;

public class OpenQuestionAnswerInput extends SaveAnswerInput {

    private String answerSuggestionString;

    public OpenQuestionAnswerInput(long questionId, Set<Long> evaluatedMediaIds, int answeringTimeInSeconds, String answerSuggestionString) {

        super(questionId, evaluatedMediaIds, answeringTimeInSeconds, 0);
        this.answerSuggestionString = answerSuggestionString;
    }

    /**
     * Unlike the open-question view model, this getter returns a null suggestion unchanged.
     */
    public String getAnswerSuggestionString() {
        return answerSuggestionString;
    }
}
