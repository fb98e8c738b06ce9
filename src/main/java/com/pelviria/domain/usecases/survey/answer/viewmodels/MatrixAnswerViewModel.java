/*
 * View model for a matrix answer. It pairs the shared Answer fields with a map from Long keys to
 * String values that the caller supplies, rather than one read from the Answer.
 */
package com.pelviria.domain.usecases.survey.answer.viewmodels;

import com.pelviria.domain.entities.survey.Answer;

import java.util.Map;

public class MatrixAnswerViewModel extends AnswerViewModel {

    private Map<Long, String> selectedOptionsMap;

    public MatrixAnswerViewModel(Answer answer, Map<Long, String> selectedOptionsMap) {
        super(answer);
        this.selectedOptionsMap = selectedOptionsMap;
    }

    public Map<Long, String> getSelectedOptionsMap() {
        return selectedOptionsMap;
    }
}
