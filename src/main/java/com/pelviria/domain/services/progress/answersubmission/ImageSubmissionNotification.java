package com.pelviria.domain.services.progress.answersubmission;

/**
 * Tells that the answer images are being sent, or that all of them were sent.
 */
public class ImageSubmissionNotification implements AnswerSubmissionNotification {

    private final boolean completed;

    public ImageSubmissionNotification(boolean completed) {
        this.completed = completed;
    }

    @Override
    public void accept(AnswerSubmissionNotificationVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * 100 once all images were sent, 0 before.
     */
    @Override
    public int getProgress() {
        return completed ? 100 : 0;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }
}
