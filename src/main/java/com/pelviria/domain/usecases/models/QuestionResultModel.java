/*
 * Pairs a question's aggregated answer results with the filter they were computed under. buildWith
 * takes the filter first and then copies the percentage map, the quantity map and the respondent
 * count from the QuestionResult. The maps returned by the result's getters are stored as given,
 * not rebuilt.
 */
package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.survey.QuestionResult;

import java.util.HashMap;

public class QuestionResultModel {

    private FilterModel filter;

    private HashMap<Long, Double> percentages;

    private int respondents;

    private HashMap<Long, Long> quantities;

    public FilterModel getFilter() {
        return filter;
    }

    public HashMap<Long, Double> getPercentages() {
        return percentages;
    }

    public int getRespondents() {
        return respondents;
    }

    public HashMap<Long, Long> getQuantities() {
        return quantities;
    }

    public static class Builder {

        private QuestionResultModel questionResultModel;

        public Builder() {
            questionResultModel = new QuestionResultModel();
        }
        /**
         * The result must be non-null because its getters are called directly; the filter may be
         * null.
         */
        public Builder buildWith(FilterModel filterModel, QuestionResult questionResult) {
            return this.buildWithFilter(filterModel).buildWithQuestion(questionResult);
        }

        private Builder buildWithFilter(FilterModel filterModel) {
            // A null filter leaves the field at its default null, so getFilter returns null for
            // unfiltered results.
            if(filterModel != null) {
                questionResultModel.filter = filterModel;
            }
            return this;
        }

        private Builder buildWithQuestion(QuestionResult question) {
            questionResultModel.percentages = question.getPercentages();
            questionResultModel.quantities = question.getQuantities();
            questionResultModel.respondents = question.getRespondents();
            return this;
        }

        public QuestionResultModel build() {
            return questionResultModel;
        }
    }
}
