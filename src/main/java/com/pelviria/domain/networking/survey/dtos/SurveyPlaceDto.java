/*
 * Place with an id, a title, double Latitude and Longitude, and address strings.
 */
package com.pelviria.domain.networking.survey.dtos;

public class SurveyPlaceDto {
    public long PlaceId;
    public String Title;
    public double Latitude;
    public double Longitude;
    public String Address;
    public String City;
    public String State;
    public String ZipCode;
}
