/*
 * View model for a multiple-choice answer. Besides the shared fields, it copies from the Answer
 * the selected option ids, the free-text suggestion and whether that suggestion was selected.
 */
package com.pelviria.domain.usecases.survey.answer.viewmodels;

import com.pelviria.domain.entities.survey.Answer;

import java.util.Set;

public class MultipleChoiceAnswerViewModel extends AnswerViewModel {

    private Set<Long> selectedOptionIds;
    private String answerSuggestionString;
    private boolean answerSuggestionSelected;

    public MultipleChoiceAnswerViewModel(Answer answer) {
        super(answer);
        answerSuggestionString = answer.getAnswerSuggestion();
        answerSuggestionSelected = answer.isAnswerSuggestionSelected();
        selectedOptionIds = answer.getSelectedOptionIds();
    }

    public Set<Long> getSelectedOptionIds() {
        return selectedOptionIds;
    }

    /**
     * A null suggestion is replaced by an empty string and kept in the field, so this getter never
     * returns null.
     */
    public String getAnswerSuggestionString() {

        if (answerSuggestionString == null) {
            answerSuggestionString = "";
        }

        return answerSuggestionString;
    }

    public boolean isAnswerSuggestionSelected() {
        return answerSuggestionSelected;
    }
}
