/*
 * Display rule with an int Type, an Expression string and a nullable OptionId.
 */
package com.pelviria.domain.networking.survey.dtos;

public class DisplayRuleDto {
    public int Type;
    public String Expression;
    public Long OptionId;

}
