/*
 * Holds a replaceable list of survey view models. The no-argument constructor goes through the
 * mask constructor, so a new SurveyList starts with an empty ArrayList instead of null.
 */
package com.pelviria.adapters;

import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class SurveyList {
    private List<? extends SurveyViewModel> surveys;

    public final List<SurveyViewModel> getSurveys() {
        // The unchecked cast only widens the wildcard type for callers; the stored list itself is
        // returned, not a copy.
        return (List<SurveyViewModel>) surveys;
    }

    public final void setSurveys(List<? extends SurveyViewModel> surveys) {
        this.surveys = surveys;
    }

    public SurveyList(List<? extends SurveyViewModel> surveys) {
        this.surveys = surveys;
    }

    public SurveyList() {
        // Passing mask 1 sets bit 0, so the null list argument is discarded: (1 & 1) != 0 picks
        // new ArrayList().
        this(null, 1, null);
    }

    // Default-argument constructor: bit 0 of the mask substitutes an empty list.
    public SurveyList(List list, int mask, DefaultConstructorMarker constructorMarker) {
        this((mask & 1) != 0 ? new ArrayList() : list);
    }
}
