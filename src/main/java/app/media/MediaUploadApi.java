package app.media;

import qr.visit.SubmissionEvent;
import rx.Observable;

/**
 * Uploads one answer's media file and reports the upload's progress and its result as
 * SubmissionEvents.
 */
public interface MediaUploadApi {

    Observable<SubmissionEvent> uploadMedia(String token, long surveyContextId, long questionId, String videoUrl);
}
