/*
 * Submits a file for one survey question, returning an event stream.
 */
package app.survey.sync;

import qr.visit.SubmissionEvent;
import rx.Observable;

public interface AnswerSubmitter {
    Observable<SubmissionEvent> submitMedia(String token, long surveyId, long questionId, String filePath);
}
