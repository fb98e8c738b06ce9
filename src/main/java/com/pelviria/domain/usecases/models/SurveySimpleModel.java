/*
 * Survey summary built from a Survey entity, with its place converted to a PlaceModel when one is
 * present. Two int fields are decoded on demand: surveyType is used as an index into TYPE, and
 * contents is a bit mask tested through the ordinals of PROPERTIES. The text getters format points
 * and length for display.
 */
package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.entities.survey.SurveyPlace;

public class SurveySimpleModel {

    private PlaceModel place;

    /**
     * Each ordinal is a bit position in contents: QUESTIONAIRE bit 0 (1), IMAGE bit 1 (2), VIDEO
     * bit 2 (4), PHOTO bit 3 (8), GEOLOCATION bit 4 (16); reordering these constants changes which
     * bit each has-method tests.
     */
    private enum PROPERTIES {
        QUESTIONAIRE, IMAGE, VIDEO, PHOTO, GEOLOCATION;
    }
    /**
     * Ordinal order must match the numeric survey types, because getType indexes values() by
     * surveyType.
     */
    public static enum TYPE {
        QUESTIONNAIRE, QUIZ, FEEDBACK, GEOLOCATED
    }
    public static enum STATUS {
        AVAILABLE, PENDING, READY, SENT, ERROR, UNRESERVED
    }

    private long id;

    private String startDate;

    private String endDate;

    private String surveyTitle;

    private int surveyType;

    private int contents;

    /**
     * Filled from the survey's submission state; nothing in this class maps it to STATUS.
     */
    private int status;

    private int points;

    private int length;

    private String description;

    private boolean enableBackButton;

    private boolean isNew;

    public PlaceModel getPlace() {
        return place;
    }

    public void setPlace(PlaceModel place) {
        this.place = place;
    }
    public int getContents() {
        return contents;
    }

    public long getId() {
        return id;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getSurveyTitle() {
        return surveyTitle;
    }

    public int getSurveyType() {
        return surveyType;
    }

    public int getStatus() {
        return status;
    }

    public int getPoints() {
        return points;
    }

    public String getPointsAsString() {
        return String.valueOf(this.points);
    }

    public int getLength() {
        return length;
    }

    public String getLengthAsString() {
        // A length of 5 gives "5 perguntas"; the text is fixed in the format string.
        return String.format("%s perguntas", this.length);
    }

    public String getDescription() {
        return description;
    }

    public boolean isEnableBackButton() {
        return enableBackButton;
    }

    public TYPE getType() {
        // surveyType 1 gives QUIZ; a value below 0 or above 3 throws
        // ArrayIndexOutOfBoundsException.
        return TYPE.values()[getSurveyType()];
    }

    public boolean hasQuestionarieProperty() {
        // For example, contents 19 (16 + 2 + 1) makes the questionnaire, image and geolocation
        // checks true and the video and photo checks false.
        return (contents & (1 << PROPERTIES.QUESTIONAIRE.ordinal())) != 0;
    }

    public boolean hasImageProperty() {
        return (contents & (1 << PROPERTIES.IMAGE.ordinal())) != 0;
    }

    public boolean hasPhotoProperty() {
        return (contents & (1 << PROPERTIES.PHOTO.ordinal())) != 0;
    }

    public boolean hasVideoProperty() {
        return (contents & (1 << PROPERTIES.VIDEO.ordinal())) != 0;
    }

    public boolean hasGeolocationProperty() {
        return (contents & (1 << PROPERTIES.GEOLOCATION.ordinal())) != 0;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public static class Builder {

        private SurveySimpleModel surveySimpleModel;

        public Builder() {
            surveySimpleModel = new SurveySimpleModel();
        }

        public Builder buildWithSurvey(Survey survey) {
            surveySimpleModel.id = survey.getId();
            surveySimpleModel.startDate = survey.getStartDate();
            surveySimpleModel.endDate = survey.getEndDate();
            surveySimpleModel.surveyTitle = survey.getSurveyTitle();
            surveySimpleModel.surveyType = survey.getSurveyType();
            surveySimpleModel.status = survey.getSubmissionState();
            surveySimpleModel.points = survey.getPoints();
            surveySimpleModel.length = survey.getLength();
            surveySimpleModel.description = survey.getDescription();
            surveySimpleModel.contents = survey.getContents();
            surveySimpleModel.isNew = survey.isNew();
            surveySimpleModel.enableBackButton = survey.isEnableBackButton();
            this.buildWithPlace(survey.getPlace());
            return this;
        }

        private Builder buildWithPlace(SurveyPlace place) {
            // Reset first so the place is always null when the survey has none, even if this
            // builder was used before.
            surveySimpleModel.place = null;
            if(place != null) {
                surveySimpleModel.place = new PlaceModel.Builder().buildWithSurveyPlace(place).build();
            }
            return this;
        }

        public SurveySimpleModel build() {
            return surveySimpleModel;
        }

    }
}
