/*
 * Answers whether any survey waiting for submission has a video that must wait for Wi-Fi. The
 * session's wifi-only video setting is read first. Each waiting survey's answers are then loaded
 * and checked by the media submission filter under that setting, and the per-survey results are
 * folded into one Boolean.
 */
package com.pelviria.domain.usecases.survey;

import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.networking.ConnectionManager;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter;
import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter.MediaSubmissionRequirement;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

public class ObserveSurveysAwaitingWifiForSubmissionUseCase {

    private SurveyRepository surveyRepository;
    private AnswerRepository answerRepository;
    private ConnectionManager connectionManager;
    /**
     * Called once per answer map with the session flag; its result is scanned for
     * VideoAwaitingWifi.
     */
    private ValidateMediaSubmissionRequirementsFilter validateMediaSubmissionRequirements;
    private SessionRepository sessionRepository;
    private ExecutionSchedulers schedulers;

    public ObserveSurveysAwaitingWifiForSubmissionUseCase(ConnectionManager connectionManager,
                                                          SurveyRepository surveyRepository,
                                                          AnswerRepository answerRepository,
                                                          ValidateMediaSubmissionRequirementsFilter validateMediaSubmissionRequirements,
                                                          SessionRepository sessionRepository,
                                                          ExecutionSchedulers executionSchedulers) {
        this.connectionManager = connectionManager;
        this.surveyRepository = surveyRepository;
        this.answerRepository = answerRepository;
        this.validateMediaSubmissionRequirements = validateMediaSubmissionRequirements;
        this.sessionRepository = sessionRepository;
        this.schedulers = executionSchedulers;
    }

    /**
     * Emits one Boolean or an error; a failure in the flag lookup, a survey or answer query, or
     * the filter ends it. The schedulers below apply only to the survey chain, not to the flag
     * lookup, and contains runs after the switch to the observe scheduler.
     */
    public Single<Boolean> execute() {
        // The survey query starts only after the flag Single emits, and the flag is final so the
        // inner anonymous functions can capture it.
        return sessionRepository.isWifiVideoUploadEnabled().flatMap(new Func1<Boolean, Single<? extends Boolean>>() {
            @Override
            public Single<? extends Boolean> call(final Boolean isWifiOnlyVideoUploadEnabled) {
                // Each waiting survey's answers produce one Boolean. contains(true) reports
                // whether any of them is true, whichever answer map finishes first. With no
                // waiting surveys the result is false, so toSingle
                // never fails on an empty stream.
                return surveyRepository.findSurveysWaitingForSubmission()
                        .flatMap(new Func1<Survey, Observable<AnswerMap>>() {
                            @Override
                            public Observable<AnswerMap> call(Survey survey) {
                                // flatMap merges the answer lookups of all waiting surveys, so
                                // answer maps can arrive in any order.
                                return answerRepository.findAll(survey.getId());
                            }
                        })
                        .flatMap(new Func1<AnswerMap, Observable<Boolean>>() {
                            // Emits true when any filter result is VideoAwaitingWifi, otherwise false.
                            @Override
                            public Observable<Boolean> call(AnswerMap answerMap) {
                                // For example, a requirement list that holds VideoAwaitingWifi
                                // among other entries yields true for that map; an empty list
                                // yields false.
                                return Observable.from(validateMediaSubmissionRequirements.execute(answerMap, isWifiOnlyVideoUploadEnabled))
                                        .contains(MediaSubmissionRequirement.VideoAwaitingWifi);
                            }
                        })
                        .observeOn(schedulers.getObserveScheduler())
                        .subscribeOn(schedulers.getSubscribeScheduler())
                        .contains(true)
                        .toSingle();
            }
        });
    }
}
