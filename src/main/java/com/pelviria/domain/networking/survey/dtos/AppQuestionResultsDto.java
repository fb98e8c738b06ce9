/*
 * Results with Long-keyed Quantities and Percentages maps, a Filter and a Respondents count.
 */
package com.pelviria.domain.networking.survey.dtos;

import java.util.HashMap;

public class AppQuestionResultsDto {
    public HashMap<Long, Long> Quantities;
    public HashMap<Long, Double> Percentages;
    public AppFilterDto Filter;
    public int Respondents;

}
