/*
 * Request holder: token, survey and question ids, and media and thumbnail URL strings.
 */
package com.pelviria.domain.networking.survey.requests;

public class SubmitMediaRequest {

    public String Token;
    public long SurveyContextId;
    public long QuestionId;
    public String MediaUrl;
    public String ThumbnailUrl;
}
