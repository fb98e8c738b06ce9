/*
 * A plain mutable holder for a survey's place, with a getter and a setter for each field and no
 * checks. A new instance has id 0, both coordinates at 0.0 and every text field null until it is
 * set.
 */
package com.pelviria.domain.entities.survey;

/**
 * The place where a geolocated survey is answered.
 */
public class SurveyPlace {

    private long id;
    private String title;
    /**
     * The coordinates are plain doubles with no range check, so any value that is set is returned
     * unchanged.
     */
    private double latitude;
    private double longitude;
    /**
     * The address parts are kept as separate strings, and nothing here joins them into one line.
     */
    private String address;
    private String city;
    private String state;
    private String zipCode;

    public long getId() {
        return id;
    }

    /**
     * Stores any value, with no check that the id is unique or positive.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
