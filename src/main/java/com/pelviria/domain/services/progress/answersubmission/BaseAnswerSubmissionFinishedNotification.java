package com.pelviria.domain.services.progress.answersubmission;

/**
 * Serves as the base for terminal submission events: they are completed by default, and each
 * subclass decides whether a retry is wanted.
 */
public abstract class BaseAnswerSubmissionFinishedNotification implements AnswerSubmissionNotification {

    @Override
    public boolean isCompleted() {
        return true;
    }

    public abstract boolean shouldRetry();
}
