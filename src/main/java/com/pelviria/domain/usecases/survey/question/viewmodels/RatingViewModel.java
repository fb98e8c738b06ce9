/*
 * Holds a resource id and a color as nullable Integer values. Both are set once in the constructor
 * and read through getters.
 */
package com.pelviria.domain.usecases.survey.question.viewmodels;

public class RatingViewModel {
    Integer resourceId;
    Integer color;

    public RatingViewModel(Integer resourceId, Integer color) {
        this.resourceId = resourceId;
        this.color = color;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public Integer getColor() {
        return color;
    }
}
