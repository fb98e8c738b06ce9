/*
 * Refresh controller whose request syncs scheduled surveys through the use case; it starts one
 * sync as soon as it is built.
 */
package app.survey.sync2;

import contracts.ScheduledSurveysController;
import app.survey2.RetrieveScheduledSurveysUseCase;
import rx.Observable;

public class SurveyRefreshController extends RefreshController implements ScheduledSurveysController {

    public final RetrieveScheduledSurveysUseCase repository;

    public SurveyRefreshController(RetrieveScheduledSurveysUseCase repository) {
        super();
        this.repository = repository;
        // Has to follow the assignment, since start reaches createRequest, which reads repository.
        start();
    }

    @Override
    public Observable<Void> createRequest() {
        return repository.syncScheduledSurveys();
    }
}
