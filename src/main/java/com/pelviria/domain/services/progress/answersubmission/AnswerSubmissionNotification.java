package com.pelviria.domain.services.progress.answersubmission;

import com.pelviria.domain.services.progress.Notification;

/**
 * Interface which will hold the AnswerSubmission notifications. Allows to implement the visitor pattern.
 */
public interface AnswerSubmissionNotification extends Notification {

    /**
     * Each implementation calls visitor.visit(this) to pick its type-specific overload.
     */
    void accept(AnswerSubmissionNotificationVisitor visitor);

}
