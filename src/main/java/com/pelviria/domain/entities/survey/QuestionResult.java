/*
 * Holds the aggregated results of one question: a count and a percentage per Long key, the number
 * of respondents and, optionally, the filter they were computed under. The maps are kept by
 * reference, not copied.
 */
package com.pelviria.domain.entities.survey;

import java.util.HashMap;

public class QuestionResult {

    private final HashMap<Long, Long> quantities;
    private final HashMap<Long, Double> percentages;
    private final int respondents;
    private AppFilter filter;

    public QuestionResult(AppFilter filter, HashMap<Long, Long> quantities, HashMap<Long, Double> percentages, int respondents) {
        this.filter = filter;
        this.quantities = quantities;
        this.percentages = percentages;
        this.respondents = respondents;
    }

    /**
     * Leaves the filter null, so getFilter returns null for results built this way.
     */
    public QuestionResult(HashMap<Long, Long> quantities, HashMap<Long, Double> percentages, int respondents) {

        this.quantities = quantities;
        this.percentages = percentages;
        this.respondents = respondents;
    }

    public AppFilter getFilter() {
        return filter;
    }

    public HashMap<Long, Double> getPercentages() {
        return percentages;
    }

    public HashMap<Long, Long> getQuantities() {
        return quantities;
    }

    public int getRespondents() {
        return respondents;
    }
}
