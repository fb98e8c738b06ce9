/*
 * Runs the video upload job for one question of a survey context and turns its notifications into
 * AnswerSubmissionNotification items. Each job notification is tagged with the question id. A
 * completed one stores the media id from the job on every answer of that question before being
 * passed on, and other notifications pass straight through. Work subscribes on and observes on the
 * given schedulers.
 */
package com.pelviria.domain.usecases.survey.answer;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.medias.VideoSubmitterJob;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.services.progress.answersubmission.AnswerSubmissionNotification;
import com.pelviria.domain.services.progress.answersubmission.SelvoVioCompletedNotification;
import com.pelviria.domain.services.progress.answersubmission.SelvoVioFailedNotification;
import com.pelviria.domain.services.progress.answersubmission.SelvoVioNotification;
import com.pelviria.domain.usecases.ExecutionSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class SubmitVideoUseCaseImpl implements SubmitVideoUseCase {

    private VideoSubmitterJob job;
    private ExecutionSchedulers schedulers;
    private AnswerRepository answerRepository;

    public SubmitVideoUseCaseImpl(ExecutionSchedulers schedulers,
                                  AnswerRepository answerRepository,
                                  VideoSubmitterJob job) {
        this.job = job;
        this.schedulers = schedulers;
        this.answerRepository = answerRepository;
    }

    @Override
    public Observable<AnswerSubmissionNotification> execute(String sessionId, final long surveyContextId, final long questionId, String videoUrl) {
        // Every error, from the job or the repository, is logged and replaced by a single
        // SelvoVioFailedNotification. Subscribers therefore never see onError, and the
        // stream ends there.
        return job
                .submit(sessionId, surveyContextId, questionId, videoUrl)
                .flatMap(processVideoNotifications(surveyContextId, questionId))
                .onErrorResumeNext(throwFailedNotification(questionId))
                .observeOn(schedulers.getObserveScheduler())
                .subscribeOn(schedulers.getSubscribeScheduler());
    }

    /**
     * The cast expects every notification from the job to be a SelvoVioNotification; a
     * ClassCastException here becomes an error, and onErrorResumeNext turns it into the failed
     * notification.
     */
    private Func1<AnswerSubmissionNotification, Observable<AnswerSubmissionNotification>> processVideoNotifications(final long surveyContextId, final long questionId) {
        return new Func1<AnswerSubmissionNotification, Observable<AnswerSubmissionNotification>>() {
            @Override
            public Observable<AnswerSubmissionNotification> call(AnswerSubmissionNotification notification) {
                SelvoVioNotification selvoVioNotification = (SelvoVioNotification) notification;
                selvoVioNotification.setQuestionId(questionId);

                // A completed notification is re-emitted once per matching answer after its save.
                // If no stored answer has this question id, it is not emitted at all.
                if (notification.isCompleted()) {
                    final SelvoVioCompletedNotification selvoVioCompletedNotification = (SelvoVioCompletedNotification) notification;
                    return answerRepository
                            .findAll(surveyContextId)
                            .flatMap(iterateThroughAnswers())
                            .filter(filterAnswerByQuestionId(questionId))
                            .flatMap(updateAnswer(notification, selvoVioCompletedNotification));
                }

                return Observable.just(notification);
            }
        };
    }

    /**
     * Used as the error fallback: logs the throwable, then emits one SelvoVioFailedNotification
     * carrying the question id and the cause.
     */
    private Func1<Throwable, Observable<AnswerSubmissionNotification>> throwFailedNotification(final long questionId) {
        return new Func1<Throwable, Observable<AnswerSubmissionNotification>>() {
            @Override
            public Observable<AnswerSubmissionNotification> call(Throwable throwable) {
                ExceptionLogger.getInstance().logException(throwable);
                return Observable.just((AnswerSubmissionNotification) new SelvoVioFailedNotification(questionId, throwable));
            }
        };
    }

    /**
     * At its only call site both arguments are the same notification object, typed once for
     * emitting and once for reading MediaId. The answer's media id is set in memory first, and the
     * notification is emitted only after createOrUpdate emits.
     */
    private Func1<Answer, Observable<AnswerSubmissionNotification>> updateAnswer(final AnswerSubmissionNotification completableItem, final SelvoVioCompletedNotification selvoVioCompletableItem) {
        return new Func1<Answer, Observable<AnswerSubmissionNotification>>() {
            @Override
            public Observable<AnswerSubmissionNotification> call(final Answer answer) {
                answer.setMediaId(selvoVioCompletableItem.MediaId);
                return answerRepository
                        .createOrUpdate(answer)
                        .flatMap(new Func1<Void, Observable<AnswerSubmissionNotification>>() {
                            @Override
                            public Observable<AnswerSubmissionNotification> call(Void aVoid) {
                                return Observable.just(completableItem);
                            }
                        });
            }
        };
    }

    /**
     * Keeps only answers that belong to the question whose video was uploaded.
     */
    private Func1<Answer, Boolean> filterAnswerByQuestionId(final long questionId) {
        return new Func1<Answer, Boolean>() {
            @Override
            public Boolean call(Answer answer) {
                return answer.getQuestionId() == questionId;
            }
        };
    }

    /**
     * Turns the loaded AnswerMap into a stream of its answers through Observable.from, which
     * iterates it as Answer items.
     */
    private Func1<AnswerMap, Observable<Answer>> iterateThroughAnswers() {
        return new Func1<AnswerMap, Observable<Answer>>() {
            @Override
            public Observable<Answer> call(AnswerMap answerMap) {
                return Observable.from(answerMap);
            }
        };
    }
}
