/*
 * Wires the survey list screen's view to the survey use cases and background services. subscribe()
 * attaches four long-lived streams to the shared disposablesBag, and unsubscribe() cancels them
 * together. Two streams push scheduled and nearby survey lists to the view. The third pairs the
 * running state of the two retrieval services to end the refresh indicator. The fourth counts
 * videos pending submission. The on*Action and click methods either forward straight to the view
 * or run a one-shot use case whose outcome is reported back to the view.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.entities.survey.SurveyReservationValidator;
import com.pelviria.domain.entities.survey.SelvoVioRequest;
import com.pelviria.domain.services.RetrieveNearbySurveysService;
import com.pelviria.domain.services.RetrieveScheduledSurveysService;
import com.pelviria.domain.usecases.survey.IgnoreSurveyUseCase;
import com.pelviria.domain.usecases.survey.ObserveNearbySurveysUseCase;
import com.pelviria.domain.usecases.survey.ObserveScheduledSurveysUseCase;
import com.pelviria.domain.usecases.survey.ObserveSurveysAwaitingWifiForSubmissionUseCase;
import com.pelviria.domain.usecases.survey.RetrieveFeedbackSurveyUseCase;
import com.pelviria.domain.usecases.survey.answer.GetVideosPendingSubmissionUseCase;
import com.pelviria.domain.usecases.survey.exceptions.SurveyReservationException;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;
import com.pelviria.meseemsapp.services.survey.AnswerSubmissionWorkerInstaller;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class SurveyListPresenter implements SurveyListContract.Actions {

    private final ObserveScheduledSurveysUseCase observeScheduledSurveysUseCase;
    private final ObserveNearbySurveysUseCase observeNearbySurveysUseCase;
    private final RetrieveFeedbackSurveyUseCase retrieveFeedbackSurveyUseCase;
    private final IgnoreSurveyUseCase ignoreSurveyUseCase;
    private final RetrieveScheduledSurveysService retrieveScheduledSurveysService;
    private final RetrieveNearbySurveysService retrieveNearbySurveysService;
    private final ObserveSurveysAwaitingWifiForSubmissionUseCase observeSurveysAwaitingWifiForSubmission;
    private final GetVideosPendingSubmissionUseCase getVideosPendingSubmissionUseCase;
    private final SurveyListContract.View view;
    /**
     * Holds the streams started in subscribe(). It is created once and reused, because
     * CompositeSubscription.clear() unsubscribes its members but leaves the composite open for a
     * later subscribe().
     */
    private final CompositeSubscription disposablesBag;

    public SurveyListPresenter(final ObserveScheduledSurveysUseCase observeScheduledSurveysUseCase,
                               final ObserveNearbySurveysUseCase observeNearbySurveysUseCase,
                               final RetrieveFeedbackSurveyUseCase retrieveFeedbackSurveyUseCase,
                               final IgnoreSurveyUseCase ignoreSurveyUseCase,
                               final RetrieveScheduledSurveysService retrieveScheduledSurveysService,
                               final RetrieveNearbySurveysService retrieveNearbySurveysService,
                               final ObserveSurveysAwaitingWifiForSubmissionUseCase observeSurveysAwaitingWifiForSubmission,
                               final GetVideosPendingSubmissionUseCase getVideosPendingSubmissionUseCase,
                               final SurveyListContract.View view) {
        this.observeScheduledSurveysUseCase = observeScheduledSurveysUseCase;
        this.observeNearbySurveysUseCase = observeNearbySurveysUseCase;
        this.retrieveFeedbackSurveyUseCase = retrieveFeedbackSurveyUseCase;
        this.ignoreSurveyUseCase = ignoreSurveyUseCase;
        this.retrieveScheduledSurveysService = retrieveScheduledSurveysService;
        this.retrieveNearbySurveysService = retrieveNearbySurveysService;
        this.observeSurveysAwaitingWifiForSubmission = observeSurveysAwaitingWifiForSubmission;
        this.getVideosPendingSubmissionUseCase = getVideosPendingSubmissionUseCase;
        this.view = view;
        this.disposablesBag = new CompositeSubscription();
    }

    @Override
    public void subscribe() {

        // Each emitted list goes straight to the view. Errors are only logged, and in RxJava an
        // error ends the stream, so the scheduled section then keeps whatever it last showed.
        this.disposablesBag.add(this.observeScheduledSurveysUseCase.execute().subscribe(new Subscriber<List<SurveyViewModel>>() {
            @Override
            public void onCompleted() {
                // Do nothing
            }

            @Override
            public void onError(Throwable e) {
                ExceptionLogger.getInstance().logException(e);
            }

            @Override
            public void onNext(List<SurveyViewModel> surveyViewModels) {
                SurveyListPresenter.this.view.showScheduledSurveys(surveyViewModels);
            }
        }));

        // Same handling as the scheduled stream, but the lists go to the nearby section.
        this.disposablesBag.add(this.observeNearbySurveysUseCase.execute().subscribe(new Subscriber<List<SurveyViewModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ExceptionLogger.getInstance().logException(e);
            }

            @Override
            public void onNext(List<SurveyViewModel> surveyViewModels) {
                SurveyListPresenter.this.view.showNearbySurveys(surveyViewModels);
            }
        }));

        // combineLatest emits nothing until both services have reported once. After that it emits
        // on every change from either service, paired with the other's latest value. For example,
        // (true, false) followed by (false, false) dismisses the refresh indicator only on the
        // second emission.
        this.disposablesBag.add(Observable.combineLatest(this.retrieveScheduledSurveysService.observeServiceExecution(), this.retrieveNearbySurveysService.observeServiceExecution(), new Func2<Boolean, Boolean, Void>() {
            @Override
            public Void call(Boolean aBoolean, Boolean aBoolean2) {
                // The indicator is dismissed only when both values are false. If one service is
                // still true, nothing changes.
                if (!aBoolean && !aBoolean2) {
                    SurveyListPresenter.this.view.dismissRefreshSurveys();
                }

                // The combined value carries no data; the work happens as a side effect above, so
                // the subscriber ignores what is returned.
                return null;
            }
        }).subscribe(Actions.empty(), new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ExceptionLogger.getInstance().logException(throwable);
            }
        }));

        // Each emitted request only bumps a counter, and the view hears the total once the stream
        // completes. If the stream errors, no count is shown.
        this.disposablesBag.add(this.getVideosPendingSubmissionUseCase.execute(false).subscribe(new Subscriber<SelvoVioRequest>() {

            // The counter lives in this subscriber instance, so every call to subscribe() starts
            // again from zero.
            private int counter = 0;

            @Override
            public void onCompleted() {
                // Reports the final tally, for example 3 after three requests were emitted, or 0
                // if the stream completes empty.
                SurveyListPresenter.this.view.showVideosAwaitingSubmission(this.counter);
            }

            @Override
            public void onError(Throwable e) {
                ExceptionLogger.getInstance().logException(e);
            }

            @Override
            public void onNext(final SelvoVioRequest selvoVioRequest) {
                this.counter++;
            }
        }));

        // Runs last, so the listeners on the service execution streams are already attached when
        // the services are woken.
        this.onRefreshSurveyListAction();
    }


    @Override
    public void unsubscribe() {
        // Cancels every stream added in subscribe() but keeps the bag reusable, so calling
        // subscribe() again starts fresh streams.
        this.disposablesBag.clear();
    }

    /**
     * Wakes both retrieval services, whose execution states feed the combineLatest in subscribe(),
     * and schedules a one-time answer submission job.
     */
    public void onRefreshSurveyListAction() {
        this.retrieveScheduledSurveysService.wakeUpService();
        this.retrieveNearbySurveysService.wakeUpService();
        new AnswerSubmissionWorkerInstaller().registerOneTimeWork();
    }

    public void onIgnoreSurveyAction(final long surveyContextId) {
        // The ignore-survey alert is dismissed whether the use case completes or fails. Failures
        // are not logged or reported here, and the emitted value is ignored.
        this.ignoreSurveyUseCase.execute(surveyContextId).subscribe(new Observer<Void>() {
            @Override
            public void onCompleted() {
                view.dismissIgnoreSurveyAlert();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissIgnoreSurveyAlert();
            }

            @Override
            public void onNext(Void aVoid) {

            }
        });
    }

    public void onScheduledSurveyClick(final long surveyContextId, final boolean containsGeolocation) {
        this.view.showSurveyScreen(surveyContextId, containsGeolocation);
    }

    public void onReservableSurveyClick(final long surveyContextId) {
        this.view.showReserveSurveyScreen(surveyContextId);
    }

    public void onScheduledSurveyLongClick(SurveyViewModel surveyViewModel) {
        // Substitutes the survey's title into the %s of the confirmation text. The context id
        // travels with it so the alert can identify which survey to ignore.
        this.view.showConfirmIgnoreSurveyAlert(String.format("Tem certeza que deseja apagar essa interação (%s)?", surveyViewModel.surveyTitle), surveyViewModel.surveyContextId);
    }

    public void onSearchFeedbackSurveyAction(final String query) {
        // The loading state is shown before the search starts. It is followed by either the
        // success or the error callback below.
        this.view.showIsLoadingFeedbackSurvey();

        // This is also not tracked in the bag. A SurveyReservationException reaches the user with
        // its own message and any other error with a generic one; every error is logged.
        this.retrieveFeedbackSurveyUseCase.execute(query).subscribe(new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof SurveyReservationException) {
                    SurveyListPresenter.this.view.showErrorRetrievingFeedbackSurvey(SurveyReservationValidator.getErrorMessage((SurveyReservationException) e));
                } else {
                    SurveyListPresenter.this.view.showErrorRetrievingFeedbackSurvey("Não foi possível buscar a pesquisa. Tente novamente.");
                }

                ExceptionLogger.getInstance().logException(e);
            }

            @Override
            public void onNext(Long id) {
                // Hands the id emitted by the feedback survey use case to the view.
                view.showSuccessRetrievingFeedbackSurvey(id);
            }
        });
    }

    public void requestLocationPermissions(boolean askAgain) {
        // askAgain is passed through unchanged. The empty reservable delegate sends false on its
        // first automatic request and true when the user taps.
        this.view.showRequestPermissionDialog(askAgain);
    }
}
