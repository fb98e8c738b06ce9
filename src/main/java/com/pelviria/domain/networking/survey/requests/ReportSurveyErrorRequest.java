/*
 * Request holder: token, question and survey ids, and a question-tree string.
 */
package com.pelviria.domain.networking.survey.requests;

public class ReportSurveyErrorRequest {

    public String Token;
    public long QuestionId;
    public long SurveyContextId;
    public String SurveyQuestionTree;
}
