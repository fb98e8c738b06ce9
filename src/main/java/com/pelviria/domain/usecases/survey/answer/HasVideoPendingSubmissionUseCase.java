/*
 * Reports whether a survey context still has video answers waiting to be uploaded. It reads the
 * wifi-only upload setting and loads the context's answers. Each answer runs through
 * VideoAnswerReadyForSubmissionMapper with a filter built on the connection manager, and the
 * answers that pass are counted. A VideosAwaitingForWifiException counts as one pending video, and
 * the final count becomes true when it is above zero.
 */
package com.pelviria.domain.usecases.survey.answer;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.networking.ConnectionManager;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.answer.exceptions.VideosAwaitingForWifiException;
import com.pelviria.domain.usecases.survey.answer.mapper.VideoAnswerReadyForSubmissionMapper;
import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter;

import rx.Observable;
import rx.functions.Func1;

public class HasVideoPendingSubmissionUseCase {

    private SessionRepository sessionRepository;
    private AnswerRepository answerRepository;
    private long surveyContextId;
    private ExecutionSchedulers schedulers;
    private ConnectionManager connectionManager;

    public HasVideoPendingSubmissionUseCase(AnswerRepository answerRepository,
                                            long surveyContextId,
                                            SessionRepository sessionRepository,
                                            ExecutionSchedulers schedulers,
                                            ConnectionManager connectionManager) {
        this.answerRepository = answerRepository;
        this.surveyContextId = surveyContextId;
        this.sessionRepository = sessionRepository;
        this.schedulers = schedulers;
        this.connectionManager = connectionManager;
    }

    public Observable<Boolean> createObservable() {
        // isWifiVideoUploadEnabled yields the flag, and flatMapObservable switches to the
        // answer-counting stream for that value.
        return sessionRepository.isWifiVideoUploadEnabled()
                .flatMapObservable(new Func1<Boolean, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(Boolean wifiOnlyEnabled) {
                        return answerRepository.findAll(surveyContextId)
                                // rx doesn't have an specific operator for iterating map entries
                                .flatMap(new Func1<AnswerMap, Observable<Answer>>() {
                                    @Override
                                    public Observable<Answer> call(AnswerMap answers) {
                                        return Observable.from(answers);
                                    }
                                })
                                .flatMap(new VideoAnswerReadyForSubmissionMapper(new ValidateMediaSubmissionRequirementsFilter(connectionManager), wifiOnlyEnabled, false))
                                .count().onErrorResumeNext(new Func1<Throwable, Observable<? extends Integer>>() {
                                    @Override
                                    public Observable<? extends Integer> call(Throwable throwable) {
                                        // A video held back until wifi is available still counts
                                        // as pending, so this exception becomes a count of 1. Any
                                        // other error is passed on unchanged.
                                        if (throwable instanceof VideosAwaitingForWifiException) {
                                            return Observable.just(1);
                                        }
                                        return Observable.error(throwable);
                                    }
                                });
                    }
                })
                .firstOrDefault(0)
                .flatMap(new Func1<Integer, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Integer pendingVideosCount) {
                        // For example, a count of 2 gives true, a count of 0 gives false, and the
                        // wifi exception case, counted as 1, gives true.
                        return Observable.just(pendingVideosCount > 0);
                    }
                })
                .observeOn(schedulers.getObserveScheduler())
                .subscribeOn(schedulers.getSubscribeScheduler());
    }
}
