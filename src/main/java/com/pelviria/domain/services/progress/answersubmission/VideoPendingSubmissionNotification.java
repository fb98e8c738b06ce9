package com.pelviria.domain.services.progress.answersubmission;

/**
 * Marks a video still waiting to be submitted. It holds no state, always reports progress 0 and is
 * never completed, and visitors receive it through their VideoPendingSubmissionNotification
 * overload.
 */
public class VideoPendingSubmissionNotification implements AnswerSubmissionNotification {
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
}
