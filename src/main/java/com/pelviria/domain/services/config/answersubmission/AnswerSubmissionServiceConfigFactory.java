/*
 * Builds an AnswerSubmissionServiceConfig from the session's Wi-Fi video upload setting and
 * returns it as an RxJava 1 Observable. Each createConfig call starts a new repository query and
 * wraps the answer in a new config object.
 */
package com.pelviria.domain.services.config.answersubmission;

import com.pelviria.domain.repositories.account.SessionRepository;

import rx.Observable;
import rx.functions.Func1;

public class AnswerSubmissionServiceConfigFactory {
    private SessionRepository sessionRepository;

    public AnswerSubmissionServiceConfigFactory(SessionRepository sessionRepository) {
        this.sessionRepository = sessionRepository;
    }

    public Observable<AnswerSubmissionServiceConfig> createConfig() {
        // flatMapObservable turns the repository's one Boolean into a one-item Observable. If the
        // repository fails, the error passes through and no config is emitted.
        return sessionRepository.isWifiVideoUploadEnabled().flatMapObservable(new Func1<Boolean, Observable<? extends AnswerSubmissionServiceConfig>>() {
            @Override
            public Observable<? extends AnswerSubmissionServiceConfig> call(Boolean wifiVideoUploadEnabled) {
                // Making a fresh instance per answer keeps callers from sharing one mutable
                // config, since the class exposes a setter.
                AnswerSubmissionServiceConfig answerSubmissionServiceConfig = new AnswerSubmissionServiceConfig();
                answerSubmissionServiceConfig.setWifiOnlyVideoUploadEnabled(wifiVideoUploadEnabled);
                return Observable.just(answerSubmissionServiceConfig);
            }
        });
    }
}
