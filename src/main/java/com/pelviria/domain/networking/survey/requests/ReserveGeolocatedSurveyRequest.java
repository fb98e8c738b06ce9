/*
 * Request holder pairing one survey context id with a token.
 */
package com.pelviria.domain.networking.survey.requests;

public class ReserveGeolocatedSurveyRequest {

    public long SurveyContextId;
    public String Token;
}
