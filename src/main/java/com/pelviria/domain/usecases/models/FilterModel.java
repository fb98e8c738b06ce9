package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.survey.AppFilter;

/**
 * View model of the audience filter a publication result was counted for. Filled only through
 * Builder.
 */
public class FilterModel {

    private int filterId;
    private String value;
    private int filterClass;

    /**
     * -1 marks the result counted over the whole audience, with no filter applied.
     */
    public int getFilterClass() {
        return filterClass;
    }

    /**
     * The audience group's name, as the publication names it.
     */
    public String getValue() {
        return value;
    }

    public static class Builder {
        private final FilterModel filterModel;

        public Builder() {
            filterModel = new FilterModel();
        }

        public Builder buildWithAppFilter(AppFilter filter) {
            filterModel.filterId = filter.getFilterId();
            filterModel.value = filter.getValue();
            filterModel.filterClass = filter.getFilterClass();
            return this;
        }

        public FilterModel build() {
            return filterModel;
        }
    }
}
