package com.pelviria.domain.services.progress.answersubmission;

/**
 * Receives answer submission notifications through double dispatch. Each notification's accept
 * calls the visit overload for its own concrete type, so handlers react per type without
 * instanceof checks. Adding a notification type means adding an overload here, and every
 * implementing visitor must then handle it.
 */
public interface AnswerSubmissionNotificationVisitor {

    void visit(ImageSubmissionNotification imageSubmissionNotification);

    void visit(AnswerSubmissionFinishedNotification finishedNotification);

    void visit(AnswerSubmissionFailedNotification failedNotification);

    void visit(AnswerSubmissionShouldRetryNotification shouldRetryNotification);

    void visit(SelvoVioCompletedNotification selvoVioCompletedNotification);

    void visit(SelvoVioFailedNotification selvoVioFailedNotification);

    void visit(SelvoVioProgressNotification selvoVioProgressNotification);

    void visit(VideoPreparationProgressNotification videoPreparationProgressNotification);

    void visit(VideoPendingSubmissionNotification videoPendingSubmissionNotification);

    void visit(SubmitAnswersNotification submitAnswersNotification);
}
