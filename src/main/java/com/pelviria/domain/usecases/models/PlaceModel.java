/*
 * Copies a SurveyPlace into a PlaceModel: the Builder makes one empty model, buildWithSurveyPlace
 * fills its five fields, and build hands back that same model.
 */
package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.survey.SurveyPlace;

/**
 * View model of the place of a geolocated survey. Filled only through Builder.
 */
public class PlaceModel {

    private long placeId;
    private String title;
    private double latitude;
    private double longitude;
    private String address;

    public static class Builder {
        private final PlaceModel placeModel;

        public Builder() {
            placeModel = new PlaceModel();
        }

        /**
         * A null place throws NullPointerException at its first getter, and a second call
         * overwrites every field of the same model.
         */
        public Builder buildWithSurveyPlace(SurveyPlace place) {
            placeModel.placeId = place.getId();
            placeModel.title = place.getTitle();
            placeModel.latitude = place.getLatitude();
            placeModel.longitude = place.getLongitude();
            placeModel.address = place.getAddress();
            return this;
        }

        /**
         * Returns the shared model, not a copy, so a later buildWithSurveyPlace on this Builder
         * changes it too.
         */
        public PlaceModel build() {
            return placeModel;
        }
    }
}
