package com.pelviria.core.datamodel;

import com.pelviria.core.web.JsonReader;

import java.util.Date;

/**
 * Status and SurveyType are stored as int codes; setStatus and getType convert through the enum
 * order.
 */
public class AppSurvey {

    /**
     * AppSurvey Id.
     */
    public int SurveyContextId;
    /**
     * Type of the AppSurvey:
     * 0: Questionnaire
     * 1: Quiz
     * 2: FeedBack
     */
    public int SurveyType;
    /**
     * Time when the AppSurvey was published
     */
    public Date StartDate;
    /**
     * Time when the AppSurvey will be removed from the server.
     */
    public Date EndDate;
    /**
     * Title of the survey.
     */
    public String SurveyTitle;
    /**
     * Questions contained in the AppSurvey.
     * {@link com.pelviria.core.datamodel.AppQuestion}
     */
    public AppQuestion[] Questions;

    /**
     * Define the status of an AppSurvey.
     * 0: AppSurvey available for the user
     * 1: Pending AppSurvey for the user
     * 2: Problem in the AppSurvey
     * 3: Complete AppSurvey.
     */
    public int Status;
    /**
     * Points to receive when the request is answered.
     */
    public int Points;

    /**
     * Both dates must be non-null. Fields are assigned before the date check. Equal start and end
     * dates pass; a start after the end throws IllegalArgumentException. Questions stay null until
     * setQuestions.
     */
    public AppSurvey(int uid, Date startdate, Date enddate, String title, int points, int surveytype, int status) {
        SurveyContextId = uid;
        StartDate = startdate;
        EndDate = enddate;
        SurveyTitle = title;
        Status = status;
        Points = points;
        SurveyType = surveytype;
        if (startdate.after(enddate)) {
            throw new IllegalArgumentException();
        }
    }

    public int getSurveyType() {
        return SurveyType;
    }

    public int getPoints() {
        return Points;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setPoints(int points) {
        Points = points;
    }

    public int getSurveyScheduleId() {
        return SurveyContextId;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setSurveyScheduleId(int questionaryId) {
        this.SurveyContextId = questionaryId;
    }

    /**
     * Returns the String from JsonReader.parseDate, not the Date; setStartDate takes a Date.
     */
    public String getStartDate() {
        return JsonReader.parseDate(StartDate);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setStartDate(Date startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return JsonReader.parseDate(EndDate);
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setEndDate(Date endDate) {
        EndDate = endDate;
    }

    public String getSurveyTitle() {
        return SurveyTitle;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setSurveyTitle(String surveyTitle) {
        this.SurveyTitle = surveyTitle;
    }

    public AppQuestion[] getQuestions() {
        return Questions;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setQuestions(AppQuestion[] questions) {
        Questions = questions;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setStatus(STATUS status) {
        // Stores the ordinal, so STATUS order must match the codes above: AVAILABLE 0, PENDING 1,
        // ERROR 2, COMPLETE 3.
        this.Status = status.ordinal();
    }

    @SuppressWarnings("UnusedDeclaration")
    public TYPE getType() {
        // SurveyType indexes TYPE.values() directly: 0 QUESTIONNAIRE, 1 QUIZ, 2 FEEDBACK; any
        // other value throws ArrayIndexOutOfBoundsException.
        return TYPE.values()[SurveyType];
    }

    public enum STATUS {
        AVAILABLE,
        PENDING,
        ERROR,
        COMPLETE
    }

    public enum TYPE {
        QUESTIONNAIRE,
        QUIZ,
        FEEDBACK
    }
}
