/*
 * Reads the survey of one context, sets its new flag to false and saves it. The returned
 * Observable emits whatever the repository's save emits. The read and the save run on the io
 * scheduler, and the result is delivered on main.
 */
package app.survey2;

import com.pelviria.domain.entities.survey.Survey;

import repository.SurveyRepository;
import rx.Observable;
import rx.functions.Func1;
import scheduling.SchedulerProvider;

/**
 * Clears the survey's new flag once its cover has been seen, and stores it again.
 */
public class CheckStatusUseCase {

    public final SchedulerProvider schedulers;
    public final long surveyContextId;
    public final SurveyRepository surveyRepository;

    public CheckStatusUseCase(SchedulerProvider schedulers, long surveyContextId, SurveyRepository surveyRepository) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.surveyRepository = surveyRepository;
    }

    public Observable<Void> execute() {
        return surveyRepository.getSurvey(surveyContextId)
                .flatMap(new Func1<Survey, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Survey survey) {
                        // The flag is changed on the loaded object before save, so save writes the
                        // cleared value. If getSurvey emits no survey, nothing is saved.
                        survey.setIsNew(false);
                        return surveyRepository.save(survey);
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main());
    }
}
