/*
 * Realm row for one survey answer: the question it answers, the survey context it belongs to, the
 * selected options, suggestion state, answering time, local and submitted media, and submission
 * state. The accessors only copy fields, and RealmMapper converts between this model and the
 * domain Answer.
 */
package com.pelviria.library.storage.realm.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Answer stored in Realm. Its id is the question id; the selected option ids and the evaluated
 * media ids are kept as comma-separated strings.
 */
public class RealmAnswer extends RealmObject {

    /**
     * Because id is the primary key and holds the question id, a question can have at most one
     * stored answer across all survey contexts.
     */
    @PrimaryKey
    private long id;
    /**
     * AnswerRepositoryRealmImpl.findAll filters on this field, so it must hold the same value as
     * the surveyId passed there.
     */
    private long surveyContextId;
    /**
     * Options 4 and 9, for example, are stored as "4,9".
     */
    private String selectedOptionIds;
    private String evaluatedMediaIds;
    private String answerSuggestionString;
    private boolean answerSuggestionSelected;
    /**
     * The time is stored as whole seconds in an int.
     */
    private int answeringTimeInSeconds;
    private String selectedLocalFileName;
    private String linkToSubmittedMedia;
    private int submissionState;
    private int mediaType;
    /**
     * Boxed Long, so it can be null, unlike the primitive fields, which default to 0 or false.
     */
    private Long mediaId;

    /**
     * Realm model classes need a public no-argument constructor.
     */
    public RealmAnswer() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSurveyContextId() {
        return surveyContextId;
    }

    public void setSurveyContextId(long surveyContextId) {
        this.surveyContextId = surveyContextId;
    }

    public String getSelectedOptionIds() {
        return selectedOptionIds;
    }

    public void setSelectedOptionIds(String selectedOptionIds) {
        this.selectedOptionIds = selectedOptionIds;
    }

    public String getEvaluatedMediaIds() {
        return evaluatedMediaIds;
    }

    public void setEvaluatedMediaIds(String evaluatedMediaIds) {
        this.evaluatedMediaIds = evaluatedMediaIds;
    }

    public String getAnswerSuggestionString() {
        return answerSuggestionString;
    }

    public void setAnswerSuggestionString(String answerSuggestionString) {
        this.answerSuggestionString = answerSuggestionString;
    }

    public boolean isAnswerSuggestionSelected() {
        return answerSuggestionSelected;
    }

    public void setAnswerSuggestionSelected(boolean answerSuggestionSelected) {
        this.answerSuggestionSelected = answerSuggestionSelected;
    }

    public int getAnsweringTimeInSeconds() {
        return answeringTimeInSeconds;
    }

    public void setAnsweringTimeInSeconds(int answeringTimeInSeconds) {
        this.answeringTimeInSeconds = answeringTimeInSeconds;
    }

    public String getSelectedLocalFileName() {
        return selectedLocalFileName;
    }

    public void setSelectedLocalFileName(String selectedLocalFileName) {
        this.selectedLocalFileName = selectedLocalFileName;
    }

    public String getLinkToSubmittedMedia() {
        return linkToSubmittedMedia;
    }

    public void setLinkToSubmittedMedia(String linkToSubmittedMedia) {
        this.linkToSubmittedMedia = linkToSubmittedMedia;
    }

    public int getSubmissionState() {
        return submissionState;
    }

    public void setSubmissionState(int submissionState) {
        this.submissionState = submissionState;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public Long getMediaId() {
        return mediaId;
    }

    public void setMediaId(Long mediaId) {
        this.mediaId = mediaId;
    }
}
