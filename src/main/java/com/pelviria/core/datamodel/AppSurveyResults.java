package com.pelviria.core.datamodel;

/**
 * Fields are filled directly; Accepted starts false and CorrectAnswerCount 0.
 */
@SuppressWarnings("ALL")
public class AppSurveyResults {

    /**
     * Id of AppSurvey sent to be validated.
     */
    public int SurveyContextId;

    public boolean Accepted;

    public int CorrectAnswerCount;
}
