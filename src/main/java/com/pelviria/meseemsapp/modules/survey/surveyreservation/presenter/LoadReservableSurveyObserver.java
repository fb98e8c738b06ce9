/*
 * Passes the result of loading a reservable survey on to the presenter's listener. Each emitted
 * survey model is shown, and a failure shows a loading error. When the stream completes or fails,
 * the listener is dropped, so any later event is ignored.
 */
package com.pelviria.meseemsapp.modules.survey.surveyreservation.presenter;

import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;

import rx.Observer;

class LoadReservableSurveyObserver implements Observer<SurveyViewModel> {

    private SurveyReservationPresenterListener listener;

    LoadReservableSurveyObserver(SurveyReservationPresenterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
        // Clearing the reference stops further callbacks and releases the listener once the stream
        // has finished.
        listener = null;
    }

    @Override
    public void onError(Throwable e) {
        if (null != listener) {
            listener.showErrorFindingReservableSurvey();
        }
        listener = null;
    }

    @Override
    public void onNext(SurveyViewModel surveyViewModel) {
        if (null != listener) {
            listener.showReservableSurvey(surveyViewModel);
        }
    }
}
