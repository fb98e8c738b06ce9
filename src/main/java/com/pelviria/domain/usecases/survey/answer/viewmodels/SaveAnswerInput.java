/*
 * Base input for saving an answer: question id, evaluated media ids, answering time and a
 * submission state. Every subclass shown fixes the state at 0, except the multiple-choice input,
 * which takes it as an argument. Only the state and the answering time can be changed after
 * construction.
 */
package com.pelviria.domain.usecases.survey.answer.viewmodels;

import java.util.Set;

public class SaveAnswerInput {

    private long questionId;
    private Set<Long> evaluatedMediaIds;
    private int answeringTimeInSeconds;
    private int submissionState;

    public SaveAnswerInput(long questionId, Set<Long> evaluatedMediaIds, int answeringTimeInSeconds, int submissionState) {

        this.questionId = questionId;
        this.evaluatedMediaIds = evaluatedMediaIds;
        this.answeringTimeInSeconds = answeringTimeInSeconds;
        this.submissionState = submissionState;
    }

    public long getQuestionId() {
        return questionId;
    }

    /**
     * Unlike AnswerViewModel, this returns the set exactly as given to the constructor, so it can
     * be null.
     */
    public Set<Long> getEvaluatedMediaIds() {
        return evaluatedMediaIds;
    }

    public int getAnsweringTimeInSeconds() {
        return answeringTimeInSeconds;
    }

    public int getSubmissionState() {
        return submissionState;
    }

    public void setSubmissionState(int submissionState) {
        this.submissionState = submissionState;
    }

    public void setAnsweringTimeInSeconds(int answeringTimeInSeconds) {
        this.answeringTimeInSeconds = answeringTimeInSeconds;
    }
}
