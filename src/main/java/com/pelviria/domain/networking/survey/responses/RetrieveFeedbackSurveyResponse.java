/*
 * Response holder: an AppSurveyDto, the type mapSurvey accepts, with three status flags.
 */
package com.pelviria.domain.networking.survey.responses;

import com.pelviria.domain.networking.survey.dtos.AppSurveyDto;

public class RetrieveFeedbackSurveyResponse {
    public AppSurveyDto Survey;
    public boolean IsExpired;
    public boolean LimitExceeded;
    public boolean IsAnswered;
}
