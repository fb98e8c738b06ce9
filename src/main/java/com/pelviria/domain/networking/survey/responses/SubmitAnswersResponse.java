/*
 * Response holder: updated user points as a long plus survey result DTOs.
 */
package com.pelviria.domain.networking.survey.responses;

import com.pelviria.domain.networking.survey.dtos.AppSurveyResultDto;

import java.util.List;

public class SubmitAnswersResponse {

    public long UpdatedUserPoints;
    public List<AppSurveyResultDto> Results;
}
