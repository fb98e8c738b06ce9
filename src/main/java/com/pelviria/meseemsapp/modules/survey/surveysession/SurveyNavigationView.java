/*
 * Callbacks a survey session screen implements to move between questions, rows and the back cover.
 */
package com.pelviria.meseemsapp.modules.survey.surveysession;

public interface SurveyNavigationView {

    void showNextQuestion(long questionId);
    void showPreviousQuestion();
    void showRowQuestion(long rowId, long questionId);
    void showBackCover();

}
