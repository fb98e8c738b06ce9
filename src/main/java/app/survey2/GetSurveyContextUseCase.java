package app.survey2;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;

import repository.SurveyCache;
import rx.Observable;
import rx.functions.Func1;
import scheduling.SchedulerProvider;

/**
 * Reads one of the nearby surveys last received from the server, for display before it is
 * reserved. Fails when the survey is no longer among them.
 */
public class GetSurveyContextUseCase {

    public final SchedulerProvider schedulers;
    public final long surveyContextId;
    public final SurveyCache surveyCache;

    public GetSurveyContextUseCase(SchedulerProvider schedulers, long surveyContextId, SurveyCache surveyCache) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.surveyCache = surveyCache;
    }

    public Observable<SurveyViewModel> load() {
        return surveyCache.getById(surveyContextId)
                .map(new Func1<Survey, SurveyViewModel>() {
                    @Override
                    public SurveyViewModel call(Survey survey) {
                        return new SurveyViewModel(survey);
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main());
    }
}
