/*
 * Wraps a failed answer submission response. The message names the first result's survey context
 * id, and postErrors logs this exception and then one ValidationErrorException for each validation
 * error of each result.
 */
package survey.errors;

import com.pelviria.domain.networking.survey.dtos.AppSurveyResultDto;
import com.pelviria.domain.networking.survey.dtos.ValidationErrorDto;
import com.pelviria.domain.networking.survey.responses.SubmitAnswersResponse;

import logging.ErrorLogger;

public class SubmitAnswersException extends Exception {
    public SubmitAnswersResponse response;

    public SubmitAnswersException(SubmitAnswersResponse response){
        super(buildMessage(response));
        this.response = response;
    }

    public static String buildMessage(SubmitAnswersResponse response){
        // Needs a non-null Results list; an empty one falls back to the generic message.
        if (response.Results.size() > 0){
            return "Validation error in survey with id: " + response.Results.get(0).SurveyContextId;
        }
        return "Validation error but with no Results";
    }

    public void postErrors(){
        ErrorLogger.getInstance().log(this);
        // Example: two results with one and two errors give four log calls in total, counting this
        // one.
        for (AppSurveyResultDto result : this.response.Results){
            for (ValidationErrorDto error : result.ValidationErrors){
                ErrorLogger.getInstance().log(new ValidationErrorException(error, result.SurveyContextId));
            }
        }
    }
}
