/*
 * Drives the survey reservation screen: loadSurvey subscribes to the survey-context use case,
 * reserve subscribes to the reservation use case, and each callback forwards its result to the
 * attached SurveyReservationView. Every callback checks getListener() first, so a result arriving
 * while the screen is detached is dropped rather than queued. Load failures are always logged;
 * reservation failures are logged only when they are not a SurveyReservationException.
 */
package reservation;

import com.pelviria.domain.entities.survey.SurveyReservationValidator;
import com.pelviria.domain.usecases.survey.exceptions.SurveyReservationException;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;

import app.mvp.BasePresenter;
import app.survey2.GetSurveyContextUseCase;
import app.survey2.ReserveGeolocatedSurveyUseCase;
import logging.ErrorLogger;
import rx.Subscriber;

/**
 * Loads a nearby survey's details and reserves it for the user. Results reach the screen only
 * while it is attached (between its onResume and onPause).
 */
public class SurveyReservationPresenter extends BasePresenter<SurveyReservationView> {

    public final ReserveGeolocatedSurveyUseCase reserveUseCase;
    public final GetSurveyContextUseCase surveyContextUseCase;

    public SurveyReservationPresenter(ReserveGeolocatedSurveyUseCase reserveUseCase, GetSurveyContextUseCase surveyContextUseCase) {
        this.reserveUseCase = reserveUseCase;
        this.surveyContextUseCase = surveyContextUseCase;
    }

    public void loadSurvey() {
        // Each call opens a new subscription, and every emitted view model is shown, so a use case
        // that emits several times refreshes the screen each time.
        surveyContextUseCase.load().subscribe(new Subscriber<SurveyViewModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ErrorLogger.getInstance().logException(e);
                if (getListener() != null) {
                    getListener().onDetailsError();
                }
            }

            @Override
            public void onNext(SurveyViewModel viewModel) {
                if (getListener() != null) {
                    getListener().showSurvey(viewModel);
                }
            }
        });
    }

    /**
     * A refused reservation is shown with the validator's message for its reason; any other
     * failure is logged and shown with the validator's general message.
     */
    public void reserve() {
        reserveUseCase.reserve().subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Wrapping any other error in a default SurveyReservationException lets the
                // validator pick its general message, while a genuine refusal keeps its own
                // reason.
                SurveyReservationException reason = e instanceof SurveyReservationException
                        ? (SurveyReservationException) e
                        : new SurveyReservationException();
                // True only when e was wrapped, so expected refusals stay out of the error log.
                if (reason != e) {
                    ErrorLogger.getInstance().logException(e);
                }
                if (getListener() != null) {
                    getListener().showError(SurveyReservationValidator.getErrorMessage(reason));
                }
            }

            @Override
            public void onNext(Long surveyContextId) {
                if (getListener() != null) {
                    getListener().onReservationSuccess(surveyContextId);
                }
            }
        });
    }
}
