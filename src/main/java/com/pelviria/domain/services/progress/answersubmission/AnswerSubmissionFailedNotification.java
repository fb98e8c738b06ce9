package com.pelviria.domain.services.progress.answersubmission;

/**
 * Marks a failed answer submission as a terminal event with progress 0 and no retry. It overrides
 * isCompleted to false, even though the base class treats finished events as completed.
 */
public class AnswerSubmissionFailedNotification extends BaseAnswerSubmissionFinishedNotification {
    @Override
    public void accept(AnswerSubmissionNotificationVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getProgress() {
        return 0;
    }

    @Override
    public boolean isCompleted() {
        return false;
    }

    @Override
    public boolean shouldRetry() {
        return false;
    }
}
