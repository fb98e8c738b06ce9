/*
 * Branch entry; NextQuestionId and OptionId are boxed Longs and may be null.
 */
package com.pelviria.domain.networking.survey.dtos;

public class AppBranchDto
{
    public long BranchId;
    public Long NextQuestionId;
    public int Action;
    public int Type;
    public Long OptionId;

    public AppBranchDto() {}
}
