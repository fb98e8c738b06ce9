/*
 * Copies what the reservation screens show about a Survey into public final fields, all set once
 * in the constructor. Flags, points and counts are read straight from the survey. The location
 * comes from the optional SurveyPlace, and the end date is parsed from the survey's string form by
 * DateUtil.
 */
package com.pelviria.domain.usecases.survey.viewmodels;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.entities.survey.SurveyPlace;

import com.pelviria.domain.utils.DateUtil;

import java.util.Date;

public class SurveyViewModel {
    public final long surveyContextId;
    public final String surveyTitle;
    public final String surveyDescription;
    public final String surveyContent;
    public final boolean alreadyStartedAnswering;
    public final boolean containsMultipleChoice;
    public final boolean containsImages;
    public final boolean containsVideo;
    public final boolean containsImageUpload;
    public final boolean containsGeolocation;

    public final boolean isNew;
    public final int points;
    public final int questions;
    public final boolean internalSurvey;
    public final Double latitude;
    public final Double longitude;
    public final String address;
    public final boolean hasUndefinedEndDate;
    public final Date endDate;

    public SurveyViewModel(Survey survey) {
        this.surveyContextId = survey.getId();
        this.surveyTitle = survey.getSurveyTitle();
        this.surveyDescription = survey.getDescription();
        // For a survey whose getLength() is 5, this gives "5 perguntas".
        this.surveyContent =  survey.getLength() + " perguntas";
        this.alreadyStartedAnswering = survey.alreadyStartedAnswering();
        // Set to true for every survey; the survey's questions are not inspected for it.
        this.containsMultipleChoice = true;

        this.containsImages = survey.hasQuestionWithImage();
        this.containsVideo = survey.hasQuestionWithVideo();
        this.containsImageUpload = survey.hasQuestionWithUpload();
        this.containsGeolocation = survey.hasQuestionWithGeolocation();
        this.isNew = survey.isNew();
        this.points = survey.getPoints();
        // Counted from the question list, separately from the getLength() value used in
        // surveyContent.
        this.questions = survey.getQuestions().size();
        this.internalSurvey = survey.isInternalSurvey();

        // These defaults stay when the survey has no place: an empty address and null coordinates.
        // The boxed Double type is what lets the coordinates be null.
        String address = "";
        Double latitude = null;
        Double longitude = null;
        SurveyPlace place = survey.getPlace();
        if (place != null) {
            latitude = place.getLatitude();
            longitude = place.getLongitude();
            address = place.getAddress();
        }

        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.hasUndefinedEndDate = survey.hasUndefinedEndDate();
        this.endDate = DateUtil.parseStringAsDate(survey.getEndDate());
    }
}
