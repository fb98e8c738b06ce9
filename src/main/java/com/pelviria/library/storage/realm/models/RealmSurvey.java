/*
 * Persists one survey as a Realm object: its ordered questions, schedule strings, type and
 * submission codes, reward and size figures, an optional place link and progress flags. Each
 * accessor reads or writes a single field; the isNew flag has two setters that do the same thing.
 * The id is the primary key, and the no-argument constructor lets Realm instantiate saved surveys.
 */
package com.pelviria.library.storage.realm.models;

import com.pelviria.library.storage.realm.IRealmCascade;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmSurvey extends RealmObject implements IRealmCascade {

    /**
     * Must be unique in the Realm; an id left unset is 0.
     */
    @PrimaryKey
    private long id;
    /**
     * Holds links in insertion order; on a managed survey the list is live and changes need a
     * write transaction.
     */
    private RealmList<RealmQuestion> questions;
    /**
     * The explicit false matches Java's default, so a survey never given a value reads false.
     */
    private boolean enableBackButton = false;
    private boolean isNew;
    /**
     * Dates are kept as raw strings; nothing here parses or checks them, so comparing or sorting
     * them as text follows character order, not time, unless callers use a fixed sortable format.
     */
    private String startDate;
    private String endDate;
    private String surveyTitle;
    private int surveyType;
    private int submissionState;
    private int points;
    private int length;
    private String description;
    private int contents;
    /**
     * A single link that may be null; Realm allows null for object links.
     */
    private RealmSurveyPlace place;
    private boolean alreadyStartedAnswering;
    private boolean internalSurvey;

    public RealmSurvey(){}

    public RealmList<RealmQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(RealmList<RealmQuestion> questions) {
        this.questions = questions;
    }

    public boolean isEnableBackButton() {
        return enableBackButton;
    }

    public void setEnableBackButton(boolean enableBackButton) {
        this.enableBackButton = enableBackButton;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    /**
     * Writes the same field as setNew, so calls to either are interchangeable.
     */
    public void setIsNew(boolean aNew) {
        isNew = aNew;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSurveyTitle() {
        return surveyTitle;
    }

    public void setSurveyTitle(String surveyTitle) {
        this.surveyTitle = surveyTitle;
    }

    public int getSurveyType() {
        return surveyType;
    }

    public void setSurveyType(int surveyType) {
        this.surveyType = surveyType;
    }

    public int getSubmissionState() {
        return submissionState;
    }

    public void setSubmissionState(int submissionState) {
        this.submissionState = submissionState;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getContents() {
        return contents;
    }

    public void setContents(int contents) {
        this.contents = contents;
    }

    public RealmSurveyPlace getPlace() {
        return place;
    }

    public void setPlace(RealmSurveyPlace place) {
        this.place = place;
    }

    public boolean isAlreadyStartedAnswering() {
        return alreadyStartedAnswering;
    }

    public void setAlreadyStartedAnswering(boolean alreadyStartedAnswering) {
        this.alreadyStartedAnswering = alreadyStartedAnswering;
    }

    public boolean isInternalSurvey() {
        return internalSurvey;
    }

    public void setInternalSurvey(boolean internalSurvey) {
        this.internalSurvey = internalSurvey;
    }
}
