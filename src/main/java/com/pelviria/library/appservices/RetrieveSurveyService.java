/*
 * Declares survey retrieval. It gives Rx streams for scheduled, geo and feedback surveys, for
 * ignoring a survey by id and for requesting location permission. It also has a synchronous getter
 * and setter for the last known Location.
 */
package com.pelviria.library.appservices;

import android.location.Location;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.usecases.models.SurveySimpleModel;

import java.util.List;

import rx.Observable;

public interface RetrieveSurveyService {

    Observable<List<Survey>> retrieveScheduledSurveys();
    Observable<SurveySimpleModel> retrieveGeoSurvey();
    Observable<Long> retrieveFeedbackSurvey(String divisionId);
    Observable<Void> ingnoreSurveyById(long surveyId);
    Observable<Boolean> requestLocationPermission();
    Location getLastLocation();
    void setLastLocation(Location location);
}
