package app.media;

import app.survey.session.SurveySessionView;
import survey.model.QuestionModel;

/**
 * Receives a loaded question together with the session view it belongs to, or the message of a
 * load that failed.
 */
public interface QuestionLoaderView {
    void displayQuestion(QuestionModel questionModel, SurveySessionView sessionView);

    void showError(String errorMessage);
}
