/*
 * Models one survey: dates, title, points, flags, a submission state and its question list, plus
 * an index from id to question for direct lookup. Only setQuestions rebuilds the index, and the
 * constructor calls it, so the list passed in must be non-null. Later edits to the list returned
 * by getQuestions do not reach getQuestionById. The mark and set methods move the submission
 * state, and isUnused reports the two end states. Content kinds are packed as bit flags in
 * contents.
 */
package com.pelviria.domain.entities.survey;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import core.model.IdentifiedItem;

import com.pelviria.domain.utils.DateUtil;

public class Survey extends IdentifiedItem {
    public static final int SUBMISSIONSTATE_DEFAULT = 0; // default, haven't touched it
    public static final int SUBMISSIONSTATE_WAITING_FOR_SUBMISSION = 100; // set when we are waiting to upload the answers, but not yet done
    public static final int SUBMISSIONSTATE_WAITING_FOR_DELETION = 1000; // set when we have left a survey before completion
    /**
     * Value for surveys whose answers were uploaded; together with the deletion state it makes
     * isUnused true.
     */
    public static final int SUBMISSIONSTATE_SUBMITTED = 200;

    private long id;

    /**
     * Neither constructor sets it, so it stays null until setPlace is called.
     */
    private SurveyPlace place;

    private final String startDate;
    private final String endDate;
    private final String surveyTitle;
    private final int surveyType;
    private final int points;
    private final int length;
    /**
     * Bit field read by the hasQuestionWith methods: 0x02 image, 0x04 video, 0x08 or 0x20 upload,
     * 0x10 geolocation. Example: 0x12 (18) reports image and geolocation only.
     */
    private final int contents;
    private final boolean enableBackButton;
    private boolean isNew;
    private int submissionState;
    private boolean internalSurvey;

    private boolean alreadyStartedAnswering;
    private String description;

    private List<Question> questions;
    /**
     * Index from question id to question, kept in step with questions by setQuestions.
     */
    private HashMap<Long, Question> questionHashMap;

    /**
     * For stores that keep no internal flag: the survey counts as not internal.
     */
    public Survey(long id, String startDate, String endDate, String surveyTitle, int surveyType, int points, int length,
                  String description, int contents, boolean enableBackButton, boolean isNew, List<Question> questions,
                  int submissionState, boolean alreadyStartedAnswering) {
        this(id, startDate, endDate, surveyTitle, surveyType, points, length, description, contents, enableBackButton,
                isNew, questions, submissionState, alreadyStartedAnswering, false);
    }

    public Survey(long id, String startDate, String endDate, String surveyTitle, int surveyType, int points, int length,
                  String description, int contents, boolean enableBackButton, boolean isNew, List<Question> questions,
                  int submissionState, boolean alreadyStartedAnswering, boolean internalSurvey) {
        this.id = id;
        this.startDate = startDate;
        this.endDate = endDate;
        this.surveyTitle = surveyTitle;
        this.surveyType = surveyType;
        this.points = points;
        this.length = length;
        this.description = description;
        this.contents = contents;
        this.enableBackButton = enableBackButton;
        this.isNew = isNew;
        this.alreadyStartedAnswering = alreadyStartedAnswering;
        this.submissionState = submissionState;
        this.internalSurvey = internalSurvey;
        setQuestions(questions);
    }

    public boolean alreadyStartedAnswering(){
        return alreadyStartedAnswering;
    }
    public int getContents() { return contents; }
    public String getDescription() { return description; }
    public String getEndDate() { return endDate; }
    @Override
    public long getId() { return id; }
    public int getLength() {
        return length;
    }
    public SurveyPlace getPlace(){
        return place;
    }
    public int getPoints() { return points; }
    /**
     * Returns null for an id not in the index.
     */
    public Question getQuestionById(long id) { return questionHashMap.get(id); }
    public List<Question> getQuestions() { return questions; }
    public String getStartDate() { return startDate; }
    public int getSubmissionState() { return submissionState; }
    public String getSurveyTitle() { return surveyTitle; }
    public int getSurveyType() { return surveyType; }

    public boolean hasQuestionWithGeolocation() {
        return (contents & 0x10) != 0;
    }

    public boolean hasQuestionWithImage() {
        return (contents & 0x02) != 0;
    }
    public boolean hasQuestionWithUpload() {
        // Either of two separate bits counts as an upload.
        return ((contents & 0x08) != 0) || ((contents & 0x20) != 0);
    }
    public boolean hasQuestionWithVideo() {
        return (contents & 0x04) != 0;
    }
    /**
     * A null or empty end date counts as undefined. Otherwise the survey is open-ended only when
     * the parsed date lies more than 1000 years past the current time. Example: an end date a
     * century away gives false.
     */
    public boolean hasUndefinedEndDate(){
       if(endDate == null || endDate.isEmpty()){
           return true;
       }else{
           Date endDate4Date = DateUtil.parseStringAsDate(endDate);
           Calendar calendar = Calendar.getInstance();
           calendar.add(Calendar.YEAR, 1000);
           return endDate4Date.after(calendar.getTime());
       }
    }

    public boolean isEnableBackButton() {
        return enableBackButton;
    }

    public boolean isInternalSurvey() {
        return internalSurvey;
    }

    public boolean isNew() { return isNew; }

    public boolean isUnused() {
        // True for the submitted (200) and waiting-for-deletion (1000) states, false for default 0
        // and waiting-for-submission 100.
        return ((submissionState == SUBMISSIONSTATE_SUBMITTED) || (submissionState == SUBMISSIONSTATE_WAITING_FOR_DELETION));
    }
    public void markAsIgnored() { submissionState = SUBMISSIONSTATE_WAITING_FOR_DELETION; }

    public void markForSubmission() { submissionState = SUBMISSIONSTATE_WAITING_FOR_SUBMISSION; }
    public void setAlreadyStartedAnswering(boolean alreadyStartedAnswering){this.alreadyStartedAnswering = alreadyStartedAnswering;}
    public void setAsSubmitted() { submissionState = SUBMISSIONSTATE_SUBMITTED; }
    public void setDescription(String description){
        this.description = description;
    }

    @Override
    public void setId(long id) { this.id = id; }
    public void setInternalSurvey(boolean isInternal) { this.internalSurvey = isInternal;}
    public void setIsNew(boolean isNew) { this.isNew = isNew; }

    public void setPlace(SurveyPlace place) {
        this.place = place;
    }

    /**
     * Rebuilds the index from scratch; when ids repeat, the later question in the list wins the
     * key.
     */
    public void setQuestions(List<Question> questions) {
        this.questions = questions;
        this.questionHashMap = new HashMap<>();
        for (Question q : questions) {
            this.questionHashMap.put(q.getId(), q);
        }
    }
}
