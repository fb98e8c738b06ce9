package com.pelviria.domain.services.progress.answersubmission;

/**
 * What the notifications about sending one video answer share: the question the video answers,
 * and a progress that is not complete until a subclass says so.
 */
public abstract class BaseSelvoVioNotification implements SelvoVioNotification {

    private long questionId;
    private int progress;

    @Override
    public long getQuestionId() {
        return questionId;
    }

    @Override
    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public boolean isCompleted() {
        return false;
    }
}
