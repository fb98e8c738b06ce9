/*
 * View model for a rating answer that adds the selected option ids copied from the Answer. Unlike
 * the media ids, a null set is returned as it is.
 */
package com.pelviria.domain.usecases.survey.answer.viewmodels;

import com.pelviria.domain.entities.survey.Answer;

import java.util.Set;

public class RatingQuestionAnswerViewModel extends AnswerViewModel {

    private Set<Long> selectedOptionIds;

    public RatingQuestionAnswerViewModel(Answer answer) {
        super(answer);
        selectedOptionIds = answer.getSelectedOptionIds();
    }

    public Set<Long> getSelectedOptionIds() {
        return selectedOptionIds;
    }
}
