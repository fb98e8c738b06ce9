/*
 * Declares callbacks for a survey list: a location-permission check, a geolocation request, taps
 * and long presses on surveys, and a search by code.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist;

import com.pelviria.domain.usecases.models.SurveySimpleModel;

public interface SurveyListAdapterListener {

    boolean hasLocationPermission();

    void onGeolocationRequested();

    void onGeoSurveyClick(SurveySimpleModel survey);

    void onLongClick(SurveySimpleModel survey);

    void onClick(long id);

    void onSurveySearch(String code);
}
