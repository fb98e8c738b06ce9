package com.pelviria.domain.usecases.survey.answer.mapper;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.usecases.survey.answer.exceptions.VideosAwaitingForWifiException;
import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns an answer into one emission, nothing, or an error, depending on the filter's wait code.
 */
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

        // 40: ready for submission
        if (waitCondition == 40) {
            return Observable.just(answer);
        }

        // 30: waiting for a Wi-Fi connection
        if (waitCondition == 30) {
            // With the bypass set, an answer waiting for Wi-Fi is emitted anyway instead of
            // failing.
            if (byPassFailedCondition) {
                return Observable.just(answer);
            } else {
                return Observable.error(new VideosAwaitingForWifiException());
            }

        }

        // Any other code drops the answer silently, with no emission and no error.
        return Observable.empty();
    }
}
