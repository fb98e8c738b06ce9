/*
 * Request holder carrying a code string and a token.
 */
package com.pelviria.domain.networking.survey.requests;

public class RetrieveFeedbackSurveyRequest {

    public String Code;
    public String Token;
}
