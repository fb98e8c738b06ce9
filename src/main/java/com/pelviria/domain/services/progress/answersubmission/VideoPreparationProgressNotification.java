package com.pelviria.domain.services.progress.answersubmission;

/**
 * Progress of the compression that prepares a video answer for sending. A negative progress means
 * the video needed no compression. Preparing is never the end of a submission.
 */
public class VideoPreparationProgressNotification extends BaseSelvoVioNotification {

    @Override
    public void accept(AnswerSubmissionNotificationVisitor visitor) {
        visitor.visit(this);
    }
}
