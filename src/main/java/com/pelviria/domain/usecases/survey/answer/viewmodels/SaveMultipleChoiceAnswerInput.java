/*
 * Save input for a multiple-choice answer. On top of the shared save fields, it holds the chosen
 * option ids, whether the free-text suggestion is selected, and the suggestion text.
 */
package com.pelviria.domain.usecases.survey.answer.viewmodels;

import java.util.Set;

public class SaveMultipleChoiceAnswerInput extends SaveAnswerInput {

    private Set<Long> selectedOptionIds;
    private boolean suggestionSelected;
    private String suggestionString;

    public SaveMultipleChoiceAnswerInput(long questionId, Set<Long> evaluatedMediaIds, int answeringTimeInSeconds, int submissionState, Set<Long> selectedOptionIds, boolean suggestionSelected, String suggestionString) {

        // This is the only save input here that passes the caller's submission state through
        // instead of 0.
        super(questionId, evaluatedMediaIds, answeringTimeInSeconds, submissionState);
        this.selectedOptionIds = selectedOptionIds;
        this.suggestionSelected = suggestionSelected;
        this.suggestionString = suggestionString;
    }

    public Set<Long> getSelectedOptionIds() {
        return selectedOptionIds;
    }

    public boolean isSuggestionSelected() {
        return suggestionSelected;
    }

    public String getSuggestionString() {
        return suggestionString;
    }
}
