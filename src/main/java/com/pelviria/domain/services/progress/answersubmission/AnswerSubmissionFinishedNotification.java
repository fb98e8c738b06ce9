package com.pelviria.domain.services.progress.answersubmission;

/**
 * Marks successful answer submission as a terminal event. It keeps the base class's completed
 * flag, reports progress 100 and asks for no retry.
 */
public class AnswerSubmissionFinishedNotification extends BaseAnswerSubmissionFinishedNotification {

    @Override
    public void accept(AnswerSubmissionNotificationVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getProgress() {
        return 100;
    }

    @Override
    public boolean shouldRetry() {
        return false;
    }
}
