/*
 * Request holder: a token plus a last-update value kept as a string.
 */
package com.pelviria.domain.networking.survey.requests;

public class RetrieveScheduledSurveysRequest {

    public String Token;
    public String LastUpdate;
}
