/*
 * Contract for submitting a video file with its MIME type for a given question and answer,
 * emitting AnswerSubmissionNotification values through an RxJava 1 Observable.
 */
package com.pelviria.domain.medias;

import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionNotification;

import rx.Observable;

public interface VideoSubmitterJob {
    Observable<AnswerSubmissionNotification> submit(final String videoPath, final long questionId, final long answerId, final String mimeType);
}
