package app.survey2;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyRequiredPermissionsModel;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import repository.SurveyRepository;
import scheduling.AppConfig;

/**
 * Reads the survey from the app layer's store and reduces it to the permissions it needs. The
 * lookup runs on the io scheduler and the result arrives on main.
 */
public class SurveyResultRouter implements RequirementsSource {

    public final AppConfig schedulers;
    public final SurveyRepository surveyRepository;

    public SurveyResultRouter(AppConfig schedulers, SurveyRepository surveyRepository) {
        this.schedulers = schedulers;
        this.surveyRepository = surveyRepository;
    }

    /**
     * Fails with the repository's error when the survey is not stored.
     */
    @Override
    public Single<SurveyRequiredPermissionsModel> getRequirements(final long surveyContextId) {
        return Single.fromCallable(new Callable<SurveyRequiredPermissionsModel>() {
            @Override
            public SurveyRequiredPermissionsModel call() {
                Survey survey = surveyRepository.getSurvey(surveyContextId).toBlocking().first();
                return new SurveyRequiredPermissionsModel(survey);
            }
        })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main());
    }
}
