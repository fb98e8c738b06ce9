package reservation;

import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;

/**
 * The reservation screen as its presenter sees it.
 */
public interface SurveyReservationView {

    /**
     * The reservable survey's details, delivered on every load.
     */
    void showSurvey(SurveyViewModel viewModel);

    /**
     * The reservation was refused or failed; the message is shown to the user.
     */
    void showError(String message);

    /**
     * The survey is reserved and stored, under this context id.
     */
    void onReservationSuccess(long surveyContextId);

    /**
     * The reservable survey could not be loaded.
     */
    void onDetailsError();
}
