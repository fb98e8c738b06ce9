/*
 * Submits stored survey answers and reports progress as an RxJava 2 stream of notifications, built
 * over an RxJava 1 pipeline. run wraps createAnswerSubmissionFlow, passes on its notifications and
 * adds a finished or failed notification when the flow ends. The flow first deletes unused
 * surveys. Then, if a connection is available, it loads the surveys waiting for submission and
 * submits each one's answers. A survey that fails because its media was not uploaded has its media
 * sent and its answers retried; any other error ends the whole flow.
 */
package com.pelviria.library.appservices.impl;

import android.content.Context;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.networking.ConnectionManager;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.services.AnswerSubmissionServiceRx2;
import com.pelviria.domain.services.config.answersubmission.AnswerSubmissionServiceConfig;
import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionFailedNotification;
import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionFinishedNotification;
import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionNotification;
import com.pelviria.domain.services.progress.answersubmission.BaseAnswerSubmissionFinishedNotification;
import com.pelviria.domain.usecases.survey.DeleteUnusedSurveysUseCase;
import com.pelviria.domain.usecases.survey.answer.SubmitAnswerMediasUseCase;
import com.pelviria.domain.usecases.survey.answer.SubmitAnswersForSurveyUseCase;
import com.pelviria.domain.usecases.survey.answer.exceptions.AnswerWithMediaNotUploadedException;
import com.pelviria.domain.usecases.survey.answer.exceptions.ServerAnswerSubmissionValidationException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

import rx.Subscriber;
import rx.functions.Func1;

public class AnswerSubmissionServiceRx2Impl implements AnswerSubmissionServiceRx2 {

    private final SurveyRepository surveyRepository;
    private final SubmitAnswersForSurveyUseCase submitAnswersUseCase;
    private final SubmitAnswerMediasUseCase submitAnswerMediasUseCase;
    private final DeleteUnusedSurveysUseCase deleteUnusedSurveysUseCase;
    private final ConnectionManager connectionManager;
    private final Context context;

    public AnswerSubmissionServiceRx2Impl(SurveyRepository surveyRepository,
                                          SubmitAnswersForSurveyUseCase submitAnswersUseCase,
                                          SubmitAnswerMediasUseCase submitAnswerMediasUseCase,
                                          DeleteUnusedSurveysUseCase deleteUnusedSurveysUseCase,
                                          ConnectionManager connectionManager, Context context) {
        this.surveyRepository = surveyRepository;
        this.submitAnswersUseCase = submitAnswersUseCase;
        this.submitAnswerMediasUseCase = submitAnswerMediasUseCase;
        this.deleteUnusedSurveysUseCase = deleteUnusedSurveysUseCase;
        this.connectionManager = connectionManager;
        this.context = context;
    }

    /**
     * Nothing runs until subscription. Each subscriber starts its own RxJava 1 subscription to the
     * flow.
     */
    @Override
    public Observable<AnswerSubmissionNotification> run(final AnswerSubmissionServiceConfig config) {
        return Observable.create(new ObservableOnSubscribe<AnswerSubmissionNotification>() {
            @Override
            public void subscribe(final ObservableEmitter<AnswerSubmissionNotification> emitter) throws Exception {
                final rx.Subscription subscription = createAnswerSubmissionFlow(config).subscribe(new Subscriber<AnswerSubmissionNotification>() {
                    // Records whether the flow already emitted a finished notification of any
                    // BaseAnswerSubmissionFinishedNotification subtype, so onCompleted does not
                    // add a second one.
                    boolean finishItemEmitted = false;
                    @Override
                    public void onCompleted() {
                        // If the flow emits nothing, for example when there is no connection, one
                        // AnswerSubmissionFinishedNotification is still emitted before completion.
                        if (!finishItemEmitted) {
                            emitter.onNext(new AnswerSubmissionFinishedNotification());
                        }
                        emitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Validation errors log their own details, and every other error goes to
                        // the shared ExceptionLogger. In both cases the error reaches subscribers
                        // as a failed notification followed by completion, not as onError.
                        if (e instanceof ServerAnswerSubmissionValidationException) {
                            ((ServerAnswerSubmissionValidationException) e).logValidationExceptions();
                        } else {
                            ExceptionLogger.getInstance().logException(e);
                        }
                        emitter.onNext(new AnswerSubmissionFailedNotification());
                        emitter.onComplete();
                    }

                    @Override
                    public void onNext(AnswerSubmissionNotification answerSubmissionNotification) {
                        if (answerSubmissionNotification instanceof BaseAnswerSubmissionFinishedNotification) {
                            finishItemEmitted = true;
                        }
                        emitter.onNext(answerSubmissionNotification);
                    }
                });
                // Disposing the returned Observable unsubscribes the RxJava 1 subscription, which
                // stops any further submissions.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        subscription.unsubscribe();
                    }
                });
            }
        });
    }

    private rx.Observable<AnswerSubmissionNotification> createAnswerSubmissionFlow(final AnswerSubmissionServiceConfig config) {
        // The per-survey steps run once for each item the deletion observable emits. If it
        // completes without emitting, nothing is submitted and run reports finished.
        return deleteUnusedSurveysUseCase.createObservable()
                .flatMap(new Func1<Void, rx.Observable<Survey>>() {
                    @Override
                    public rx.Observable<Survey> call(Void aVoid) {
                        // No connection available: nothing is submitted
                        if (connectionManager.getBetterConnectionAvailable().intValue() == 0) {
                            return rx.Observable.empty();
                        }
                        return surveyRepository.findSurveysWaitingForSubmission();
                    }
                })
                .flatMap(new Func1<Survey, rx.Observable<AnswerSubmissionNotification>>() {
                    @Override
                    public rx.Observable<AnswerSubmissionNotification> call(Survey survey) {
                        // The error handler is attached to each survey separately, so a recovered
                        // media error on one survey does not stop the others. flatMap merges the
                        // surveys' notifications, so they may interleave.
                        return submitSurveyAnswers(survey, config)
                                .onErrorResumeNext(resumeAnswerSubmissionError(config));
                    }
                });
    }

    /**
     * Recovery repeats: each retried submission gets the same handler. For example, a survey that
     * fails twice with AnswerWithMediaNotUploadedException gets two media uploads and three answer
     * submissions. The retry uses the survey id carried by the exception.
     */
    private Func1<Throwable, rx.Observable<AnswerSubmissionNotification>> resumeAnswerSubmissionError(final AnswerSubmissionServiceConfig config) {
        return new Func1<Throwable, rx.Observable<AnswerSubmissionNotification>>() {
            @Override
            public rx.Observable<AnswerSubmissionNotification> call(final Throwable throwable) {
                // When a survey's media has not been uploaded, its media is sent first. That
                // survey's answers are then submitted again.
                if (throwable instanceof AnswerWithMediaNotUploadedException) {
                    AnswerWithMediaNotUploadedException e = (AnswerWithMediaNotUploadedException) throwable;
                    // concat starts the answer retry only after the media submission completes. If
                    // the media submission fails, the retry never runs, and that error passes this
                    // handler and ends the flow.
                    return rx.Observable.concat(submitAnswerImages(e.getSurveyId()),
                            submitAnswersUseCase.execute(e.getSurveyId(), config)
                                    .onErrorResumeNext(resumeAnswerSubmissionError(config)));
                } else {
                    // Any other error is re-emitted unchanged. It ends this survey's stream and,
                    // through flatMap, the whole flow.
                    return rx.Observable.create(new rx.Observable.OnSubscribe<AnswerSubmissionNotification>() {
                        @Override
                        public void call(Subscriber<? super AnswerSubmissionNotification> subscriber) {
                            subscriber.onError(throwable);
                        }
                    });
                }
            }
        };
    }

    /**
     * submitSurveyAnswers and submitAnswerImages only delegate to their use cases, keyed by survey
     * id.
     */
    private rx.Observable<AnswerSubmissionNotification> submitSurveyAnswers(Survey survey, AnswerSubmissionServiceConfig config) {
        return submitAnswersUseCase.execute(survey.getId(), config);
    }

    private rx.Observable<AnswerSubmissionNotification> submitAnswerImages(long surveyId) {
        return submitAnswerMediasUseCase.execute(surveyId);
    }

}
