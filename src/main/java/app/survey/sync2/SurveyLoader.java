/*
 * Submits surveys that are waiting locally and reports progress as SubmissionEvent items. load
 * wraps the RxJava 1 stream from loadIfAvailable in an RxJava 2 Observable, adds a FullResult on
 * completion if no BaseResult passed, and turns any error into a reported EmptyResult followed by
 * completion. loadIfAvailable runs the renderer, checks the connection counter, fetches waiting
 * surveys from remote and submits answers for each. A SurveyContextException from a submission
 * uploads that context's media and then starts loadIfAvailable over.
 */
package app.survey.sync2;

import android.content.Context;

import com.pelviria.domain.entities.survey.Survey;

import api.ResponseProvider;
import app.state.FlagHolder;
import app.survey.sync.MediaSubmissionUseCase;
import app.survey.sync.SurveyAnswerSubmitter;
import interactor.SurveyRenderer;
import app.survey4.SurveyCounter;
import logging.ErrorLogger;
import repository.SurveyRepository;
import survey.errors.SubmitAnswersException;
import survey.errors.SurveyContextException;
import qr.visit.BaseResult;
import qr.visit.EmptyResult;
import qr.visit.FullResult;
import qr.visit.SubmissionEvent;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class SurveyLoader implements ResponseProvider {

    public final SurveyRepository remote;

    public final SurveyAnswerSubmitter answerSubmitter;

    public final MediaSubmissionUseCase mediaSubmission;

    public final SurveyRenderer surveyRenderer;

    public final SurveyCounter counter;

    public SurveyLoader(SurveyRepository remote, SurveyAnswerSubmitter answerSubmitter,
                        MediaSubmissionUseCase mediaSubmission, SurveyRenderer surveyRenderer,
                        SurveyCounter counter, Context ctx) {

        this.remote = remote;
        this.answerSubmitter = answerSubmitter;
        this.mediaSubmission = mediaSubmission;
        this.surveyRenderer = surveyRenderer;
        this.counter = counter;
    }

    @Override
    public io.reactivex.Observable<SubmissionEvent> load(final FlagHolder flag) {
        // Each subscription starts its own loadIfAvailable run with its own inner subscriber, so
        // resultSeen is never shared between subscribers.
        return io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<SubmissionEvent>() {
            @Override
            public void subscribe(final io.reactivex.ObservableEmitter<SubmissionEvent> emitter) {
                loadIfAvailable(flag).subscribe(new Subscriber<SubmissionEvent>() {

                    // Set once a base result has passed, so completion adds no full result
                    public boolean resultSeen = false;

                    @Override
                    public void onError(Throwable e) {
                        // A SubmitAnswersException posts its own errors, and any other error goes
                        // to the shared logger; either way the downstream never sees an error,
                        // only an EmptyResult and then completion.
                        if (e instanceof SubmitAnswersException) {
                            ((SubmitAnswersException) e).postErrors();
                        } else {
                            ErrorLogger.getInstance().log(e);
                        }

                        emitter.onNext(new EmptyResult());
                        emitter.onComplete();
                    }

                    @Override
                    public void onCompleted() {
                        // Example: if only non-BaseResult events pass before completion, a
                        // FullResult is added before completing; if a BaseResult passed, only
                        // completion follows.
                        if (!resultSeen) {
                            emitter.onNext(new FullResult());
                        }

                        emitter.onComplete();
                    }

                    @Override
                    public void onNext(SubmissionEvent event) {
                        // Any subtype of BaseResult counts, not just one class.
                        if (event instanceof BaseResult) {
                            resultSeen = true;
                        }

                        emitter.onNext(event);
                    }
                });
            }
        });
    }

    /**
     * Recovers only from SurveyContextException: concat emits all media events for that context
     * first, then the events of a new loadIfAvailable. That new run carries its own handler, so a
     * later SurveyContextException takes the same path.
     */
    public final Func1<Throwable, Observable<SubmissionEvent>> createErrorHandler(final FlagHolder flag) {
        return new Func1<Throwable, Observable<SubmissionEvent>>() {
            @Override
            public Observable<SubmissionEvent> call(final Throwable error) {
                if (error instanceof SurveyContextException) {
                    final SurveyContextException contextError = (SurveyContextException) error;
                    return Observable.concat(submitLocalMedia(contextError.getSurveyContextId()),
                            loadIfAvailable(flag));
                }

                // Passes the original error on to each subscriber unchanged, like
                // Observable.error.
                return Observable.create(new Observable.OnSubscribe<SubmissionEvent>() {

                    @Override
                    public void call(Subscriber<? super SubmissionEvent> subscriber) {
                        subscriber.onError(error);
                    }
                });
            }
        };
    }

    public final Observable<SubmissionEvent> submitLocalMedia(long surveyContextId) {
        return mediaSubmission.submitMediaForSurvey(surveyContextId);
    }

    public final Observable<SubmissionEvent> submitSurveyAnswers(Survey survey, FlagHolder flag) {
        // Submission is keyed by the survey id alone; flag is passed through.
        return answerSubmitter.submitAnswers(survey.getId(), flag);
    }

    public final Observable<SubmissionEvent> loadIfAvailable(final FlagHolder flag) {
        // Cold: nothing runs until subscribed. Each Void item from the renderer triggers its own
        // connection check and remote fetch.
        return surveyRenderer.execute()
                .flatMap(new Func1<Void, Observable<Survey>>() {
                    @Override
                    public Observable<Survey> call(Void arg) {
                        // With a count of zero the fetch is skipped, the stream completes without
                        // events, and load then adds a FullResult.
                        if (counter.getBetterConnectionAvailable() == 0) {
                            return Observable.empty();
                        }
                        return remote.getSurveysWaitingForSubmission();
                    }
                })
                .flatMap(new Func1<Survey, Observable<SubmissionEvent>>() {
                    @Override
                    public Observable<SubmissionEvent> call(Survey survey) {
                        // Only errors from submitting answers go through createErrorHandler;
                        // errors from the renderer step or the repository do not.
                        return submitSurveyAnswers(survey, flag)
                                .onErrorResumeNext(createErrorHandler(flag));
                    }
                });
    }
}
