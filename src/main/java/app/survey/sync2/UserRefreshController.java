package app.survey.sync2;

import api.UserRefreshable;
import app.survey2.RetrieveNearbySurveysUseCase;

public class UserRefreshController extends RefreshController implements UserRefreshable {

    public final RetrieveNearbySurveysUseCase repository;

    public UserRefreshController(RetrieveNearbySurveysUseCase repository) {
        super();
        this.repository = repository;
        // Runs last so repository is set before refresh asks for the first nearby-surveys request.
        start();
    }

    @Override
    public no.e_2<Void> createRequest() {
        return repository.refreshNearbySurveys();
    }
}
