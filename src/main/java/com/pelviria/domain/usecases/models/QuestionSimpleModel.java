/*
 * Light question view: the text and the suggestion settings come from the publication's question,
 * while the option list is supplied by the caller instead of being derived from the question.
 * Because of this, which options appear and in what order is decided entirely by the caller.
 */
package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.survey.Publication;
import com.pelviria.domain.entities.survey.Question;

import java.util.List;

public class QuestionSimpleModel {

    private String text;

    private boolean allowAnswerSuggestion;

    private int answerSuggestionIndex;

    private List<OptionModel> options;

    public String getText() {
        return text;
    }

    public boolean isAllowAnswerSuggestion() {
        return allowAnswerSuggestion;
    }

    public int getAnswerSuggestionIndex() {
        return answerSuggestionIndex;
    }

    public List<OptionModel> getOptions() {
        return options;
    }

    public static class Builder {

        private QuestionSimpleModel questionSimpleModel;

        public Builder() {
            questionSimpleModel = new QuestionSimpleModel();
        }

        /**
         * The publication's getQuestion() must be non-null; the options list is stored as the same
         * reference, with no filtering or sorting.
         */
        public Builder buildWith(Publication publication, List<OptionModel> options) {
            this.buildWithQuestion(publication.getQuestion());
            questionSimpleModel.options = options;
            return this;
        }

        private Builder buildWithQuestion(Question question) {
            questionSimpleModel.text = question.getText();
            questionSimpleModel.allowAnswerSuggestion = question.isAllowAnswerSuggestion();
            questionSimpleModel.answerSuggestionIndex = question.getAnswerSuggestionIndex();
            return this;
        }

        public QuestionSimpleModel build() {
            return questionSimpleModel;
        }
    }

}
