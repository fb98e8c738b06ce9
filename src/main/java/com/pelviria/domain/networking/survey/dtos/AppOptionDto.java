/*
 * Option entry; OptionId is an int, while QuestionId and ParentId are longs.
 */
package com.pelviria.domain.networking.survey.dtos;

public class AppOptionDto {
    public long QuestionId;
    public int OptionId;
    public long ParentId;
    public String Text;
    public int Index;
    public int Attributes;

    public AppOptionDto() {}
}
