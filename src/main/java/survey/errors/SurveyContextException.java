/*
 * Exception that carries a survey context id and no message.
 */
package survey.errors;

public class SurveyContextException extends Exception {
    public final long surveyContextId;

    public SurveyContextException(long surveyContextId){
        this.surveyContextId = surveyContextId;
    }

    public long getSurveyContextId() {
        return surveyContextId;
    }
}
