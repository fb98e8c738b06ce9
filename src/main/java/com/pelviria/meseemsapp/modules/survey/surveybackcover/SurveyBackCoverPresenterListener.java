/*
 * Lets the back-cover presenter tell its view to close the survey screen.
 */
package com.pelviria.meseemsapp.modules.survey.surveybackcover;

public interface SurveyBackCoverPresenterListener {

    void closeModule(boolean hasVideoPendingSubmit);
}
