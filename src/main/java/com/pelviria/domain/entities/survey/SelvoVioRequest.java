/*
 * Mutable progress record for submitting one local file as the answer to a survey question. The
 * survey title, context id, question id and file are fixed at construction, while the step,
 * progress and completed flag change through setters as the submission moves on. Steps are plain
 * ints taken from the SubmissionStep constants.
 */
package com.pelviria.domain.entities.survey;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SelvoVioRequest {

    /**
     * Holds one of the SubmissionStep values, but the setter accepts any int, so nothing here
     * keeps it inside that set.
     */
    private int currentStep;
    private boolean completed;
    /**
     * No range is enforced here, and the field starts at zero.
     */
    private int progress;

    /**
     * Why the upload failed, when it did; set together with the Failed step.
     */
    public Throwable exception;

    private final long questionId;
    private final long surveyContextId;
    private final String file;
    private final String surveyTitle;

    public SelvoVioRequest(String surveyTitle,
                                  long surveyContextId,
                                  long questionId,
                                  String localFile) {
        this.surveyTitle = surveyTitle;
        this.surveyContextId = surveyContextId;
        this.questionId = questionId;
        this.file = localFile;
        // A new request begins at AwaitingSubmission (10). The other fields keep their defaults,
        // so progress is 0, completed is false and exception is null.
        this.currentStep = SubmissionStep.AwaitingSubmission;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public String getFile() {
        return file;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getQuestionId() {
        return questionId;
    }

    public long getSurveyContextId() {
        return surveyContextId;
    }

    public String getSurveyTitle() {
        return surveyTitle;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * SOURCE retention drops the annotation after compilation, so only its int constants exist at
     * runtime. They are spaced by ten in ascending order from AwaitingSubmission to Failed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SubmissionStep {
        int AwaitingSubmission = 10;
        int PreparingVideo = 20;
        int UploadingVideo = 30;
        int Completed = 40;
        int Failed = 50;
    }
}
