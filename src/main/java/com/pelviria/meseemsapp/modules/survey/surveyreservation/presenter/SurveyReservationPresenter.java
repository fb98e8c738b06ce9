/*
 * Drives the reservation screen. initialize loads the survey to display, and onReserveAction
 * performs the reservation. Each method subscribes a new observer bound to whichever listener is
 * set at that moment.
 */
package com.pelviria.meseemsapp.modules.survey.surveyreservation.presenter;

import com.pelviria.domain.usecases.survey.LoadReservableSurveyUseCase;
import com.pelviria.domain.usecases.survey.ReserveSurveyUseCase;
import com.pelviria.meseemsapp.modules._cleanarchitecture.CleanListenablePresenter;

public class SurveyReservationPresenter extends CleanListenablePresenter<SurveyReservationPresenterListener> {

    private ReserveSurveyUseCase reserveSurveyUseCase;
    private LoadReservableSurveyUseCase loadReservableSurveyUseCase;

    public SurveyReservationPresenter(ReserveSurveyUseCase reserveSurveyUseCase, LoadReservableSurveyUseCase loadReservableSurveyUseCase) {
        this.reserveSurveyUseCase = reserveSurveyUseCase;
        this.loadReservableSurveyUseCase = loadReservableSurveyUseCase;
    }

    public void initialize() {
        // The listener is captured when this subscription starts, so a listener set later is not
        // notified by this load. The subscription is not kept, so nothing here unsubscribes it.
        loadReservableSurveyUseCase.createObservable().subscribe(new LoadReservableSurveyObserver(getListener()));
    }

    public void onReserveAction() {
        // Each call creates a new observable and a new observer, so every reserve action runs the
        // use case again.
        reserveSurveyUseCase.createObservable().subscribe(new ReserveSurveyObserver(getListener()));
    }
}
