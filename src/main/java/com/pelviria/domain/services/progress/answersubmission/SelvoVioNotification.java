package com.pelviria.domain.services.progress.answersubmission;

/**
 * Extends the answer submission notification with a question id that can be read and set.
 */
public interface SelvoVioNotification extends AnswerSubmissionNotification {

    long getQuestionId();

    void setQuestionId(long questionId);
}
