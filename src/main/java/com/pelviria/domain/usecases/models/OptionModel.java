package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.survey.Option;

/**
 * View model of one option of a question, or one column of a grid row. Filled only through
 * Builder.
 */
public class OptionModel {

    private long optionId;
    private String text;
    private int index;

    public long getOptionId() {
        return optionId;
    }

    public String getText() {
        return text;
    }

    public int getIndex() {
        return index;
    }

    public static class Builder {
        private final OptionModel optionModel;

        public Builder() {
            optionModel = new OptionModel();
        }

        public Builder buildWithOption(Option option) {
            optionModel.optionId = option.getId();
            optionModel.text = option.getText();
            optionModel.index = option.getIndex();
            return this;
        }

        public OptionModel build() {
            return optionModel;
        }
    }
}
