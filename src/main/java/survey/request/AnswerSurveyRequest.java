/*
 * Builds a named survey-answer event whose parameters hold the survey id, passing them to the
 * SimpleAttributed base.
 */
package survey.request;

import java.util.HashMap;
import java.util.Map;

import model.SimpleAttributed;

public class AnswerSurveyRequest extends SimpleAttributed {

    public static final String NAME = "Survey - Answer Survey";

    public AnswerSurveyRequest(long surveyId) {
        super(NAME, buildParams(surveyId));
    }

    public static Map<String, Object> buildParams(long surveyId) {
        Map<String, Object> params = new HashMap<>();
        // The id is boxed to a Long under the key "SurveyId".
        params.put("SurveyId", surveyId);
        return params;
    }
}
