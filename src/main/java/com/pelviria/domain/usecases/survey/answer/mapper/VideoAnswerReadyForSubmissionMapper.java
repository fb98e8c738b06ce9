/*
 * Maps an answer to an observable that emits the answer only when its video can go out now. The
 * media requirement filter decides the state from the answer and the Wi-Fi-only setting. The
 * bypass flag then decides whether a Wi-Fi wait fails the stream or passes the answer on.
 */
package com.pelviria.domain.usecases.survey.answer.mapper;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.usecases.survey.answer.exceptions.VideosAwaitingForWifiException;
import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter;
import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter.MediaSubmissionRequirement;

import rx.Observable;
import rx.functions.Func1;

public class VideoAnswerReadyForSubmissionMapper implements Func1<Answer, Observable<Answer>> {

    private ValidateMediaSubmissionRequirementsFilter mediaRequirementsFilter;
    private boolean isWifiOnlyVideoUploadEnabled;
    private boolean byPassFailedCondition;

    public VideoAnswerReadyForSubmissionMapper(ValidateMediaSubmissionRequirementsFilter mediaRequirementsFilter, boolean isWifiOnlyVideoUploadEnabled, boolean byPassFailedCondition) {

        this.mediaRequirementsFilter = mediaRequirementsFilter;
        this.isWifiOnlyVideoUploadEnabled = isWifiOnlyVideoUploadEnabled;
        this.byPassFailedCondition = byPassFailedCondition;
    }

    @Override
    public Observable<Answer> call(Answer answer) {
        int waitCondition = mediaRequirementsFilter.execute(answer, isWifiOnlyVideoUploadEnabled);

        if (waitCondition == MediaSubmissionRequirement.VideoReadyForSubmission) {
            return Observable.just(answer);
        }

        // While waiting for Wi-Fi, the answer is still emitted if bypass is on; otherwise the
        // stream fails with VideosAwaitingForWifiException.
        if (waitCondition == MediaSubmissionRequirement.VideoAwaitingWifi) {
            if (byPassFailedCondition) {
                return Observable.just(answer);
            } else {
                return Observable.error(new VideosAwaitingForWifiException());
            }

        }

        // Any other filter result completes without emitting, so the answer is dropped quietly
        // instead of failing the stream.
        return Observable.empty();
    }
}
