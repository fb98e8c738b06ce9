/*
 * Turns one server validation error into a loggable exception. Its message joins the error type,
 * survey id, question id and the optional text.
 */
package survey.errors;

import com.pelviria.domain.networking.survey.dtos.ValidationErrorDto;

public class ValidationErrorException extends Exception {
    public final ValidationErrorDto error;
    public final long surveyContextId;

    public ValidationErrorException(ValidationErrorDto error, long surveyContextId){
        super(buildMessage(error, surveyContextId));
        this.error = error;
        this.surveyContextId = surveyContextId;
    }

    /**
     * Example: a type printing as T, survey 7, question 12 and null text give "T: survey(7) :
     * question(12) "; text abc adds "text: |- abc-| ".
     */
    public static String buildMessage(ValidationErrorDto error, long surveyContextId){
        StringBuilder sb = new StringBuilder();
        sb.append(error.getType().toString());
        sb.append(": survey(");
        sb.append(surveyContextId);
        sb.append(") ");

        sb.append(": question(");
        sb.append(error.getQuestionId());
        sb.append(") ");

        if (error.getText() != null){
            sb.append("text: |- ");
            sb.append(error.getText());
            sb.append("-| ");
        }

        return sb.toString();
    }
}
