/*
 * Answer payload; MediaId is a boxed Long so it can be null, unlike the primitive ids.
 */
package com.pelviria.domain.networking.survey.dtos;

import java.util.List;

public class AppAnswerDto {
    public List<Long> OptionIds;
    public long QuestionId;
    public Long MediaId;
    public int AnsweringTime;
    public long SurveyContextId;
    public String Text;
    public String Link;

    public AppAnswerDto() {}
}
