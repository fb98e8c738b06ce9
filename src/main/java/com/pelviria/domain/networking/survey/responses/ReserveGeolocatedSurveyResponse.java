/*
 * Response holder: one AppSurveyDto plus answered, expired and limit-exceeded flags.
 */
package com.pelviria.domain.networking.survey.responses;

import com.pelviria.domain.networking.survey.dtos.AppSurveyDto;

public class ReserveGeolocatedSurveyResponse {

    public AppSurveyDto Survey;
    public boolean IsAnswered;
    public boolean IsExpired;
    public boolean LimitExceeded;
}
