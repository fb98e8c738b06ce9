/*
 * Serializable description of one field in a product's order form: its position, name, numeric
 * type code and whether it must be filled.
 */
package com.pelviria.domain.networking.loyalty.dtos;

import java.io.Serializable;

public class AppFormFieldDto implements Serializable
{
    private int Index;
    private String Name;
    private int Type;
    /**
     * Stored boxed although the constructor takes a primitive boolean, so instances built by the
     * constructor always hold TRUE or FALSE.
     */
    private Boolean Required;

    public AppFormFieldDto(int index, String name, int type, boolean required)
    {
        Index = index;
        Name = name;
        Type = type;
        Required = required;
    }

    public int getIndex()
    {
        return Index;
    }

    public String getName()
    {
        return Name;
    }

    public int getType()
    {
        return Type;
    }

    public Boolean getRequired()
    {
        return Required;
    }
}
