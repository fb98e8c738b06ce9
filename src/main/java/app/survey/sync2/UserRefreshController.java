package app.survey.sync2;

import api.UserRefreshable;
import app.survey2.RetrieveNearbySurveysUseCase;
import rx.Observable;

public class UserRefreshController extends RefreshController implements UserRefreshable {

    public final RetrieveNearbySurveysUseCase repository;

    public UserRefreshController(RetrieveNearbySurveysUseCase repository) {
        super();
        this.repository = repository;
        // Runs last so repository is set before refresh asks for the first nearby-surveys request.
        start();
    }

    @Override
    public Observable<Void> createRequest() {
        return repository.refreshNearbySurveys();
    }
}
