/*
 * Request holder: token, latitude and longitude as doubles, and MaxDistance as a long.
 */
package com.pelviria.domain.networking.survey.requests;

public class RetrieveNearbySurveysRequest {

    public String Token;
    public double Latitude;
    public double Longitude;
    public long MaxDistance;
}
