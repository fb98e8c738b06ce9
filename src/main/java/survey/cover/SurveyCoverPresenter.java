/*
 * Loads one survey, hands it to the cover view and decides whether the user may start it.
 * loadSurvey subscribes to the load use case. On each model it binds the view, marks the survey as
 * not new and, for a geolocated survey not yet started, asks the location source for the distance
 * to the survey point. startSurvey checks the last distance and, when it is close enough, marks
 * the survey as started and routes to the question screen. view and router must be set before
 * loadSurvey or startSurvey runs, and destroy ends the load and distance subscriptions.
 */
package survey.cover;

import app.mvp.BasePresenter;
import app.survey.session.SurveySessionView;
import app.survey2.CheckStatusUseCase;
import app.survey2.LoadSurveyUseCase;
import app.survey2.SurveyEventBus;

import api.PagedLoader;

import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;

import geo.GeoLocation;

import logging.ErrorLogger;

import rx.Subscriber;

import com.pelviria.meseemsapp.modules.survey.surveycover.subscribers.MarkSurveyAsNotNewSubscriber;
import com.pelviria.meseemsapp.modules.survey.surveycover.subscribers.MarkSurveyAsStartedSubscriber;
import rx.subscriptions.CompositeSubscription;

public class SurveyCoverPresenter extends BasePresenter {

    public final LoadSurveyUseCase loadSurveyUseCase;
    public final CheckStatusUseCase checkStatusUseCase;
    public final SurveyEventBus eventBus;
    public final PagedLoader locationSource;
    /**
     * After destroy unsubscribes it, RxJava unsubscribes any subscription added later at once, so
     * a destroyed presenter cannot load again.
     */
    public final CompositeSubscription disposables;
    public SurveyCoverView view;
    public GeoLocation surveyLocation;
    /**
     * Last measured distance in metres; it stays 0 until a distance arrives, so surveys without a
     * location check pass isSuccessStatus.
     */
    public int distance;

    public SurveyCoverPresenter(LoadSurveyUseCase loadSurveyUseCase, CheckStatusUseCase checkStatusUseCase, SurveyEventBus eventBus, PagedLoader locationSource) {
        this.loadSurveyUseCase = loadSurveyUseCase;
        this.checkStatusUseCase = checkStatusUseCase;
        this.eventBus = eventBus;
        this.locationSource = locationSource;
        this.disposables = new CompositeSubscription();
    }

    @Override
    public void destroy(){
        super.destroy();
        // Disposes the survey load and location-check subscriptions held here.
        this.disposables.unsubscribe();
    }

    /**
     * Example: 299 passes and 300 fails; this is the same threshold as the canStart value sent to
     * the view.
     */
    public final boolean isSuccessStatus() {
        return distance < 300;
    }

    public void loadSurvey(){
        this.disposables.add(this.loadSurveyUseCase.load().subscribe(new Subscriber<SurveyViewModel>() {
            @Override
            public void onError(Throwable e) {
                ErrorLogger.getInstance().log(e);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(SurveyViewModel model) {
                view.bindSurvey(model);
                checkStatusUseCase.execute().subscribe(new MarkSurveyAsNotNewSubscriber());
                // Geolocated surveys already being answered skip the distance check and may
                // continue from anywhere.
                if(model.containsGeolocation && !model.alreadyStartedAnswering) {
                    surveyLocation = GeoLocation.GeoLocationBuilder.create()
                            .withLatitude(model.latitude)
                            .withLongitude(model.longitude)
                            .build();

                    // Each distance emission updates both the stored distance and the button, e.g.
                    // 120 metres enables it and 450 disables it.
                    disposables.add(locationSource.distanceTo(surveyLocation).subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onError(Throwable e) {
                            ErrorLogger.getInstance().log(e);
                        }

                        @Override
                        public void onCompleted() { }

                        @Override
                        public void onNext(Integer metres) {
                            distance = metres;
                            view.onGeolocationResult(metres < 300, metres);
                        }
                    }));
                } else {
                    // Enables start without touching the stored distance.
                    view.onGeolocationResult(true, 0);
                }
            }
        }));
    }

    public void startSurvey(){

        // Stops the start when the last measured distance is 300 or more.
        if(this.isSuccessStatus()){
            this.eventBus.execute().subscribe(new MarkSurveyAsStartedSubscriber());
            this.router.showQuestion(-2L);
        }
    }

    public void setView(SurveyCoverView view){
        this.view = view;
    }

    public void setRouter(SurveySessionView router){
        this.router = router;
    }

    public SurveySessionView router;

    /**
     * Implemented by the cover fragment; for each loaded model bindSurvey is called before
     * onGeolocationResult.
     */
    public interface SurveyCoverView {
        void bindSurvey(SurveyViewModel model);

        void onGeolocationResult(boolean canStart, int distance);
    }
}
