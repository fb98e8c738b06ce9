package com.pelviria.domain.services.progress.answersubmission;

/**
 * Marks the answer-submitting step, with its completed state fixed when it is constructed. Its
 * progress is always -1, whatever the completed flag says, so consumers cannot read it the way
 * they read the 0 and 100 values of the finished events.
 */
public class SubmitAnswersNotification implements AnswerSubmissionNotification {

    private boolean completed;

    public SubmitAnswersNotification(boolean completed) {
        this.completed = completed;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public void accept(AnswerSubmissionNotificationVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getProgress() {
        return -1;
    }
}
