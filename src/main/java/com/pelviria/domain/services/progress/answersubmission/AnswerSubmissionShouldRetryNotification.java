package com.pelviria.domain.services.progress.answersubmission;

/**
 * Marks an answer submission as a terminal event that asks to be retried. It is completed through
 * the base class and reports progress 0. Unlike the finished and failed events, its shouldRetry
 * returns true.
 */
public class AnswerSubmissionShouldRetryNotification extends BaseAnswerSubmissionFinishedNotification {

    @Override
    public void accept(AnswerSubmissionNotificationVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getProgress() {
        return 0;
    }

    @Override
    public boolean shouldRetry() {
        return true;
    }
}
