/*
 * Wraps an AppSurveyResultDto in a Throwable, so a survey result can be raised as an error and
 * read back with getResult.
 */
package com.pelviria.library.appservices.excepitions;

import com.pelviria.domain.networking.survey.dtos.AppSurveyResultDto;

public class ResultNotAccepted extends Throwable {

    private AppSurveyResultDto result;

    public ResultNotAccepted(AppSurveyResultDto result) {
        this.result = result;
    }

    public AppSurveyResultDto getResult() {
        return result;
    }
}
