/*
 * Survey payload carrying its questions and a place, with StartDate and EndDate as unparsed
 * strings; numeric fields default to zero and the lists to null.
 */
package com.pelviria.domain.networking.survey.dtos;

import java.util.List;

public class AppSurveyDto {
    public long SurveyContextId;
    public int SurveyType;
    public int Length;
    public int Contents;
    public int Points;
    public String SurveyTitle;
    public String Description;
    public String EndDate;
    public String StartDate;
    public SurveyPlaceDto Place;
    public List<AppQuestionDto> Questions;
    public boolean EnableBackButton;
    public boolean InternalSurvey;
    public AppSurveyDto() {}
}
