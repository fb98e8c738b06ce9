/*
 * Turns the survey stored under the fixed context id into a SurveyViewModel for the screen. load
 * asks SurveyRepository.getSurvey for that id and maps each emitted Survey to a new view model.
 * The schedulers are set last: subscribeOn makes the read start on io, and observeOn hands both
 * results and errors to subscribers on main.
 */
package app.survey2;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;

import repository.SurveyRepository;
import rx.Observable;
import rx.functions.Func1;
import scheduling.SchedulerProvider;

/**
 * Reads one stored survey for display. Work runs on io and the result arrives on main.
 */
public class LoadSurveyUseCase {

    public final SchedulerProvider schedulers;
    /**
     * Fixed at construction, so every call of load reads this same survey.
     */
    public final long surveyContextId;
    public final SurveyRepository surveyRepository;

    public LoadSurveyUseCase(SchedulerProvider schedulers, long surveyContextId, SurveyRepository surveyRepository) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.surveyRepository = surveyRepository;
    }

    /**
     * Nothing is read until subscription, and each subscription starts its own repository read. An
     * error from getSurvey passes through unchanged.
     */
    public Observable<SurveyViewModel> load() {
        return surveyRepository.getSurvey(surveyContextId)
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
