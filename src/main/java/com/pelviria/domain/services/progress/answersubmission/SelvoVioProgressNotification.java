package com.pelviria.domain.services.progress.answersubmission;

/**
 * Upload progress of a video answer, as a percentage of its bytes sent. Only the completed
 * notification ends an upload, even at 100 percent.
 */
public class SelvoVioProgressNotification extends BaseSelvoVioNotification {

    @Override
    public void accept(AnswerSubmissionNotificationVisitor visitor) {
        visitor.visit(this);
    }
}
