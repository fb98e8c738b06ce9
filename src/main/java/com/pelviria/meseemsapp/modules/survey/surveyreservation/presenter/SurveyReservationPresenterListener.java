package com.pelviria.meseemsapp.modules.survey.surveyreservation.presenter;

import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;

/**
 * Each load or reserve request ends in at most one error callback. No further callbacks follow for
 * that request afterwards.
 */
public interface SurveyReservationPresenterListener {

    /**
     * Shows the message that the Survey was successfully reserved.
     */
    void showSuccessReservingSurvey(long surveyId);

    /**
     * Shows an error reserving the Survey
     */
    void showErrorReservingSurvey(String errorMessage);

    /**
     * Shows an error loading the Reservable Survey
     */
    void showErrorFindingReservableSurvey();

    /**
     * Shows the information about the Reservable Survey
     */
    void showReservableSurvey(SurveyViewModel reservableSurvey);

}
