/*
 * Coordinates the survey cover screen. It loads the survey, pushes it to the view and marks it as
 * not new. For a geolocated survey that hasn't been started yet, it also watches the user's
 * distance to the survey's place. The fragment supplies the view through setCoverView and the
 * navigation view through setNavigationView; both must be set before initialize emits and before
 * onNextAction runs. The load and location subscriptions share one CompositeSubscription that
 * onDestroy unsubscribes, while the mark-as-not-new and mark-as-started calls are not tracked
 * there.
 */
package com.pelviria.meseemsapp.modules.survey.surveycover;

import com.pelviria.domain.services.LocationService;
import com.pelviria.domain.services.models.AppLocation;
import com.pelviria.domain.usecases.survey.LoadSurveyUseCase;
import com.pelviria.domain.usecases.survey.MarkSurveyAsNotNewUseCase;
import com.pelviria.domain.usecases.survey.MarkSurveyAsStartedUseCase;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;
import com.pelviria.meseemsapp.analytics.CrashlyticsExceptionLogger;
import com.pelviria.meseemsapp.modules._cleanarchitecture.CleanListenablePresenter;
import com.pelviria.meseemsapp.modules.survey.surveycover.subscribers.MarkSurveyAsNotNewSubscriber;
import com.pelviria.meseemsapp.modules.survey.surveycover.subscribers.MarkSurveyAsStartedSubscriber;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveyNavigationView;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SurveyCoverPresenter extends CleanListenablePresenter {

    private LoadSurveyUseCase loadSurveyUseCase;
    private MarkSurveyAsNotNewUseCase markSurveyAsNotNewUseCase;
    private MarkSurveyAsStartedUseCase markSurveyAsStartedUseCase;
    private LocationService locationService;
    /**
     * Once onDestroy unsubscribes it, RxJava's CompositeSubscription also unsubscribes anything
     * added to it later, straight away.
     */
    private CompositeSubscription disposableSubscriptions;

    private View coverView;
    private SurveyNavigationView navigationView;
    private AppLocation surveyLocation;
    /**
     * Starts at 0, which passes the 300 m check in canStartAnsweringSurvey. Only the location
     * stream for a geolocated, not-yet-started survey overwrites it, each time with the latest
     * reading.
     */
    private int distanceToSurveyInMeters;

    public SurveyCoverPresenter(LoadSurveyUseCase loadSurveyUseCase, MarkSurveyAsNotNewUseCase markSurveyAsNotNewUseCase, MarkSurveyAsStartedUseCase markSurveyAsStartedUseCase, LocationService locationService) {
        this.loadSurveyUseCase = loadSurveyUseCase;
        this.markSurveyAsNotNewUseCase = markSurveyAsNotNewUseCase;
        this.markSurveyAsStartedUseCase = markSurveyAsStartedUseCase;
        this.locationService = locationService;
        disposableSubscriptions = new CompositeSubscription();
    }

    public void setCoverView(View view) {
        coverView = view;
    }

    public void setNavigationView(SurveyNavigationView view) {
        navigationView = view;
    }

    public void initialize() {
        disposableSubscriptions.add(loadSurveyUseCase.createObservable().subscribe(new Subscriber<SurveyViewModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Load errors are only logged, and didLoadSurvey is not called.
                CrashlyticsExceptionLogger.getInstance().logException(e);
            }

            @Override
            public void onNext(final SurveyViewModel surveyViewModel) {
                coverView.didLoadSurvey(surveyViewModel);
                markSurveyAsNotNewUseCase.execute().subscribe(new MarkSurveyAsNotNewSubscriber());
                // A survey that is already being answered skips the distance check, so the user
                // can continue from anywhere.
                if (surveyViewModel.containsGeolocation && !surveyViewModel.alreadyStartedAnswering) {
                    surveyLocation = AppLocation.Builder.newBuilder().withLatitude(surveyViewModel.latitude).withLongitude(surveyViewModel.longitude).build();
                    // This location stream is also tracked for disposal in onDestroy. A new one is
                    // added on each initialize call.
                    disposableSubscriptions.add(locationService.fineGrainedDistanceInMetersFromCurrentLocationFlow(surveyLocation).subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            CrashlyticsExceptionLogger.getInstance().logException(e);
                        }

                        @Override
                        public void onNext(Integer distance) {
                            distanceToSurveyInMeters = distance;
                            // Readings under 300 m enable the button. For example, a reading of
                            // 299 enables it and 300 disables it.
                            coverView.shouldEnableForwardButton(distance < 300, distance);
                        }
                    }));
                } else {
                    // The distance of 0 matches the field's default, which already passes
                    // canStartAnsweringSurvey.
                    coverView.shouldEnableForwardButton(true, 0);
                }
            }
        }));
    }

    /**
     * Marks the survey as started and moves on only when the stored distance is under 300 m;
     * otherwise the call does nothing.
     */
    public void onNextAction() {
        if (canStartAnsweringSurvey()) {
            markSurveyAsStartedUseCase.execute().subscribe(new MarkSurveyAsStartedSubscriber());
            navigationView.showNextQuestion(-2L);
        }
    }

    private boolean canStartAnsweringSurvey() {
        return distanceToSurveyInMeters < 300;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposableSubscriptions.unsubscribe();
    }

    /**
     * Callbacks the presenter makes on its screen; SurveyCoverFragment implements them.
     */
    interface View {
        void didLoadSurvey(SurveyViewModel surveyViewModel);

        void shouldEnableForwardButton(boolean shouldEnable, int distance);
    }
}
