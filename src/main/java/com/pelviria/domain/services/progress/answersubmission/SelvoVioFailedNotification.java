package com.pelviria.domain.services.progress.answersubmission;

/**
 * Sending a video answer failed, at progress 0; the exception says why, and may be null.
 */
public class SelvoVioFailedNotification extends BaseSelvoVioNotification {

    private final Throwable exception;

    public SelvoVioFailedNotification(long questionId, Throwable exception) {
        setQuestionId(questionId);
        this.exception = exception;
    }

    @Override
    public void accept(AnswerSubmissionNotificationVisitor visitor) {
        visitor.visit(this);
    }

    public Throwable getException() {
        return exception;
    }
}
