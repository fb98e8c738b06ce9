package com.pelviria.domain.entities.loyalty;

import java.io.Serializable;

/**
 * One field of the form a product asks for when it is purchased. Serializable because product
 * models, which hold these, are passed between screens.
 */
public class FormField implements Serializable {

    private final int index;
    private final String name;
    private final int type;
    private final Boolean required;

    public FormField(int index, String name, int type, Boolean required) {
        this.index = index;
        this.name = name;
        this.type = type;
        this.required = required;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * A missing flag counts as not required.
     */
    public boolean isRequired() {
        return required != null && required;
    }
}
