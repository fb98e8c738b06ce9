/*
 * Response holder: survey DTOs, active schedule ids, and server UTC time as a string.
 */
package com.pelviria.domain.networking.survey.responses;

import com.pelviria.domain.networking.survey.dtos.AppSurveyDto;

import java.util.List;

public class RetrieveScheduledSurveysResponse {

    public List<AppSurveyDto> Surveys;
    public List<Long> ActiveSurveySchedulesIds;
    public String ServerTimeUtc;
}
