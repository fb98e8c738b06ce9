/*
 * Response holder carrying a list of AppSurveyDto elements.
 */
package com.pelviria.domain.networking.survey.responses;

import com.pelviria.domain.networking.survey.dtos.AppSurveyDto;

import java.util.List;

public class RetrieveNearbySurveysResponse {

    public List<AppSurveyDto> Surveys;
}
