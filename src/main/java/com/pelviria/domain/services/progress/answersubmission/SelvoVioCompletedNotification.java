package com.pelviria.domain.services.progress.answersubmission;

/**
 * A video answer was sent; MediaId is the id the server gave the video, which the answer keeps.
 */
public class SelvoVioCompletedNotification extends BaseSelvoVioNotification {

    public final long MediaId;

    public SelvoVioCompletedNotification(long mediaId) {
        this.MediaId = mediaId;
    }

    @Override
    public void accept(AnswerSubmissionNotificationVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public int getProgress() {
        return 100;
    }

    @Override
    public boolean isCompleted() {
        return true;
    }
}
