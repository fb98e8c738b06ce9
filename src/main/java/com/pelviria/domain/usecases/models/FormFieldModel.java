package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.loyalty.FormField;

/**
 * View model of one field of a product's purchase form. Sorts by the field's index, so the form
 * shows fields in the order the server gave them.
 */
public class FormFieldModel implements Comparable<FormFieldModel> {

    private int index;
    private String name;
    private int type;
    private boolean required;

    @Override
    public int compareTo(FormFieldModel other) {
        return index < other.index ? -1 : (index > other.index ? 1 : 0);
    }

    public static class Builder {
        private final FormFieldModel formFieldModel;

        public Builder() {
            formFieldModel = new FormFieldModel();
        }

        public Builder buildWithFormField(FormField formField) {
            formFieldModel.index = formField.getIndex();
            formFieldModel.name = formField.getName();
            formFieldModel.type = formField.getType();
            formFieldModel.required = formField.isRequired();
            return this;
        }

        public FormFieldModel build() {
            return formFieldModel;
        }
    }
}
