/*
 * Runs answer submission under the given config and streams progress as
 * AnswerSubmissionNotification events on an RxJava 2 Observable. Callers can handle each event by
 * type through the notification visitor.
 */
package com.pelviria.domain.services;

import com.pelviria.domain.services.config.answersubmission.AnswerSubmissionServiceConfig;
import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionNotification;

import io.reactivex.Observable;

public interface AnswerSubmissionServiceRx2 {

    Observable<AnswerSubmissionNotification> run(AnswerSubmissionServiceConfig config);
}
