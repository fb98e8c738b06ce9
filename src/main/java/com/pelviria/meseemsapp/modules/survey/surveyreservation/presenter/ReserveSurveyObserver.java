/*
 * Passes the outcome of a reservation on to the listener. An emitted survey id shows success. A
 * SurveyReservationException is turned into a message through SurveyReservationValidator and
 * shown, while any other error is only logged. The listener is dropped when the stream completes
 * or fails.
 */
package com.pelviria.meseemsapp.modules.survey.surveyreservation.presenter;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.entities.survey.SurveyReservationValidator;
import com.pelviria.domain.usecases.survey.exceptions.SurveyReservationException;

import rx.Observer;

class ReserveSurveyObserver implements Observer<Long> {

    private SurveyReservationPresenterListener listener;

    ReserveSurveyObserver(SurveyReservationPresenterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
        listener = null;
    }

    @Override
    public void onError(Throwable e) {
        if (null != listener) {
            if (e instanceof SurveyReservationException) {
                SurveyReservationException surveyReservationException = (SurveyReservationException) e;

                String errorMessage = SurveyReservationValidator.getErrorMessage(surveyReservationException);
                listener.showErrorReservingSurvey(errorMessage);
            } else {
                // Errors other than reservation failures reach no listener callback, so the view
                // shows nothing for them.
                ExceptionLogger.getInstance().logException(e);
            }
        }
        listener = null;
    }

    @Override
    public void onNext(Long surveyId) {
        // Runs once for each emitted id and hands the reserved survey's id to the listener.
        if (null != listener) {
            listener.showSuccessReservingSurvey(surveyId);
        }
    }

}
