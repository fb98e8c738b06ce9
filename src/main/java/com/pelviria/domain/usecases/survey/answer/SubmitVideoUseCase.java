/*
 * Contract for sending one question's video and reporting its progress as submission
 * notifications.
 */
package com.pelviria.domain.usecases.survey.answer;

import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionNotification;

import rx.Observable;

public interface SubmitVideoUseCase {
    Observable<AnswerSubmissionNotification> execute (String sessionId, long surveyContextId, long questionId, String videoUrl);
}
