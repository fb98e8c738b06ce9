/*
 * Save input for a rating question: the shared save fields plus the set of chosen option ids, with
 * submission state starting at 0.
 */
package com.pelviria.domain.usecases.survey.answer.viewmodels;

import java.util.Set;

public class RatingQuestionAnswerInput extends SaveAnswerInput {

    private Set<Long> selectedOptionIds;

    public RatingQuestionAnswerInput(long questionId, Set<Long> evaluatedMediaIds, int answeringTimeInSeconds, Set<Long> selectedOptionIds) {

        super(questionId, evaluatedMediaIds, answeringTimeInSeconds, 0);
        this.selectedOptionIds = selectedOptionIds;
    }

    public Set<Long> getSelectedOptionIds() {
        return selectedOptionIds;
    }
}
