/*
 * Media item; OptionId and RowId are nullable Longs, while MediaId and Index are primitives.
 */
package com.pelviria.domain.networking.survey.dtos;

public class AppMediaDto {

    public int Index;
    public long MediaId;
    public String Link;
    public String Thumbnail;
    public Long OptionId;
    public Long RowId;

    public AppMediaDto() {}
}
