package processing;

import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter;

import app.survey4.SurveyCounter;

/**
 * The app layer's check of what a survey's answers still need before they can be sent: one code
 * per answer with media waiting, read from the given connections.
 */
public class AnswerProcessor extends ValidateMediaSubmissionRequirementsFilter {

    public AnswerProcessor(SurveyCounter connections) {
        super(connections);
    }
}
