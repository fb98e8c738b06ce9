/*
 * Refresh controller whose request refreshes nearby surveys; it runs a first refresh as soon as it
 * is built.
 */
package app.survey.sync2;

import contracts.NearbySurveysController;
import app.survey2.RetrieveNearbySurveysUseCase;
import rx.Observable;

public class UserRefreshController extends RefreshController implements NearbySurveysController {

    public final RetrieveNearbySurveysUseCase repository;

    public UserRefreshController(RetrieveNearbySurveysUseCase repository) {
        super();
        this.repository = repository;
        // Has to follow the assignment, because start reaches createRequest, which uses
        // repository.
        start();
    }

    @Override
    public Observable<Void> createRequest() {
        return repository.refreshNearbySurveys();
    }
}
