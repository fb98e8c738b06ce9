/*
 * Base for survey answer models. It copies the question id, survey context id, evaluated media ids
 * and answering time from a domain Answer once at construction.
 */
package survey2;

import com.pelviria.domain.entities.survey.Answer;

import java.util.HashSet;
import java.util.Set;

public abstract class BaseAnswer {
    public final int answeringTimeInSeconds;
    public Set<Long> evaluatedMediaIds;
    public final long questionId;
    public final long surveyContextId;

    public BaseAnswer(Answer answer) {
        this.questionId = answer.getQuestionId();
        this.surveyContextId = answer.getSurveyContextId();
        // The set is stored as given, so it may be null until getEvaluatedMediaIds replaces it.
        this.evaluatedMediaIds = answer.getEvaluatedMediaIds();
        this.answeringTimeInSeconds = answer.getAnsweringTimeInSeconds();
    }

    public int getAnsweringTimeInSeconds() {
        return this.answeringTimeInSeconds;
    }

    public Set<Long> getEvaluatedMediaIds() {
        // A null set becomes a new empty HashSet that is kept. Callers never get null, and
        // additions to the returned set persist in this object.
        if (this.evaluatedMediaIds == null) {
            this.evaluatedMediaIds = new HashSet<>();
        }
        return this.evaluatedMediaIds;
    }
}
