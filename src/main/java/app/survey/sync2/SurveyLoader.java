package app.survey.sync2;

import android.content.Context;

import com.pelviria.domain.entities.survey.Survey;

import api.ResponseProvider;
import app.state.FlagHolder;
import app.survey.sync.MediaSubmissionUseCase;
import app.survey.sync.SurveyAnswerSubmitter;
import app.survey2.SurveyProfileUseCase;
import app.survey4.SurveyCounter;
import logging.ErrorLogger;
import repository.SurveyRepository;
import survey.errors.SubmitAnswersException;
import survey.errors.SurveyContextException;
import qr.visit.BaseResult;
import qr.visit.EmptyResult;
import qr.visit.FullResult;
import qr.visit.SubmissionEvent;

/**
 * Submits answers for the current survey and reports progress as SubmissionEvents. A survey
 * context error brings in local media for that context.
 */
public class SurveyLoader implements ResponseProvider {

    public final SurveyRepository remote;

    public final SurveyAnswerSubmitter cache;

    public final MediaSubmissionUseCase local;

    public final SurveyProfileUseCase profile;

    public final SurveyCounter counter;

    public SurveyLoader(SurveyRepository remote, SurveyAnswerSubmitter cache,
                        MediaSubmissionUseCase local, SurveyProfileUseCase profile,
                        SurveyCounter counter, Context ctx) {

        this.remote = remote;
        this.cache = cache;
        this.local = local;
        this.profile = profile;
        this.counter = counter;
    }

    @Override
    public qj.j_2<SubmissionEvent> load(final FlagHolder flag) {
        return qj.j_2.g(new qj.l_2<SubmissionEvent>() {
            @Override
            public void a(final qj.k_2<SubmissionEvent> emitter) {
                loadIfAvailable(flag).Y(new no.k_2<SubmissionEvent>() {

                    // Set once a base result has passed, so completion adds no full result
                    public boolean resultSeen = false;

                    @Override
                    public void a(Throwable e) {
                        // SubmitAnswersException posts its own errors; every other failure goes to
                        // the ErrorLogger.
                        if (e instanceof SubmitAnswersException) {
                            ((SubmitAnswersException) e).postErrors();
                        } else {
                            ErrorLogger.getInstance().log(e);
                        }

                        emitter.c(new EmptyResult());
                        emitter.b();
                    }

                    @Override
                    public void b() {
                        // A FullResult is added only when no BaseResult was passed on, so every
                        // run hands over at least one result event.
                        if (!resultSeen) {
                            emitter.c(new FullResult());
                        }

                        emitter.b();
                    }

                    @Override
                    public void c(SubmissionEvent events) {
                        // Every event is forwarded; a BaseResult also sets resultSeen.
                        if (events instanceof BaseResult) {
                            resultSeen = true;
                        }

                        emitter.c(events);
                    }
                });
            }
        });
    }

    public final ro.e_2<Throwable, no.e_2<SubmissionEvent>> createErrorHandler(final FlagHolder flag) {
        return new ro.e_2<Throwable, no.e_2<SubmissionEvent>>() {
            @Override
            public no.e_2<SubmissionEvent> d(final Throwable error) {
                // Combines local media for the failing context id with another loadIfAvailable
                // using the same flag.
                if (error instanceof SurveyContextException) {
                    final SurveyContextException contextError = (SurveyContextException) error;
                    return no.e_2.h(loadLocal(contextError.getSurveyContextId()),
                            loadIfAvailable(flag));
                }

                // Any other error is handed to the subscriber unchanged.
                return no.e_2.l(new no.e_2.a_2<SubmissionEvent>() {

                    @Override
                    public void d(no.k_2<? super SubmissionEvent> subscriber) {
                        subscriber.a(error);
                    }
                });
            }
        };
    }

    public final no.e_2<SubmissionEvent> loadLocal(long surveyContextId) {
        return local.submitMediaForSurvey(surveyContextId);
    }

    public final no.e_2<SubmissionEvent> fetchSurvey(Survey survey, FlagHolder flag) {
        return cache.submitAnswers2(survey.getId(), flag);
    }

    /**
     * While the counter is 0 the survey repository is not queried.
     */
    public final no.e_2<SubmissionEvent> loadIfAvailable(final FlagHolder flag) {
        return profile.execute()
                .z(new ro.e_2<Void, no.e_2<Survey>>() {
                    @Override
                    public no.e_2<Survey> d(Void arg) {
                        if (counter.getCount() == 0) {
                            return no.e_2.t();
                        }
                        return remote.getCurrentSurvey();
                    }
                })
                .z(new ro.e_2<Survey, no.e_2<SubmissionEvent>>() {
                    @Override
                    public no.e_2<SubmissionEvent> d(Survey survey) {
                        // Only errors from submitting answers go through createErrorHandler;
                        // errors from the profile step or the repository do not.
                        return fetchSurvey(survey, flag)
                                .Q(createErrorHandler(flag));
                    }
                });
    }
}
