/*
 * Wraps a server response that rejected submitted answers, and can log each validation error the
 * response lists. The exception message names the survey context of the first result.
 * logValidationExceptions sends this exception, plus one ServerAnswerValidationException per
 * error, to the shared ExceptionLogger.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.survey.dtos.AppSurveyResultDto;
import com.pelviria.domain.networking.survey.dtos.ValidationErrorDto;
import com.pelviria.domain.networking.survey.responses.SubmitAnswersResponse;

public class ServerAnswerSubmissionValidationException extends Exception {

    public SubmitAnswersResponse submitAnswersResponse;

    public ServerAnswerSubmissionValidationException (SubmitAnswersResponse submitAnswersResponse) {
        super(createExceptionMessage(submitAnswersResponse));
        this.submitAnswersResponse = submitAnswersResponse;
    }

    private static String createExceptionMessage(SubmitAnswersResponse submitAnswersResponse){
        // With no results, the message falls back to a fixed text instead of reading index 0.
        if(submitAnswersResponse.Results.size() > 0){
            return "Validation error in survey with id: " + submitAnswersResponse.Results.get(0).SurveyContextId;
        } else {
            return "Validation error but with no Results";
        }
    }

    public void logValidationExceptions(){
        ExceptionLogger.getInstance().logException(this);
        // Logs every error of every result in order; for example, two results with 3 and 0 errors
        // give 4 more logs after this one.
        for(AppSurveyResultDto appSurveyResultDto : this.submitAnswersResponse.Results){
            for(ValidationErrorDto validationErrorDto : appSurveyResultDto.ValidationErrors){
                ExceptionLogger.getInstance().logException(new ServerAnswerValidationException(validationErrorDto, appSurveyResultDto.SurveyContextId));

            }
        }
    }
}
