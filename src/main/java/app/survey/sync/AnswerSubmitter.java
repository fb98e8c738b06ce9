package app.survey.sync;

import qr.visit.SubmissionEvent;

/**
 * Uploads one media answer and reports the outcome as a SubmissionEvent.
 */
public interface AnswerSubmitter {
    no.e_2<SubmissionEvent> submitMedia(String token, long questionId, long timestamp, String answerValue);
}
