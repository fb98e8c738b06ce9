/*
 * Marks the survey of the fixed context id as started. execute reads the survey from
 * SurveyRepository, sets its already-started flag and saves it back, then emits whatever save
 * emits. Because flatMap chains the two steps, the save starts only after the read yields a
 * survey. When the read fails or emits nothing, nothing is saved.
 */
package app.survey2;

import com.pelviria.domain.entities.survey.Survey;

import repository.SurveyRepository;
import rx.Observable;
import rx.functions.Func1;
import scheduling.SchedulerProvider;

/**
 * Records that the user has begun answering the survey, so its cover later offers to continue
 * and no longer checks the distance.
 */
public class SurveyEventBus {

    public final SchedulerProvider schedulers;
    public final long surveyContextId;
    public final SurveyRepository surveyRepository;

    public SurveyEventBus(SchedulerProvider schedulers, long surveyContextId, SurveyRepository surveyRepository) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.surveyRepository = surveyRepository;
    }

    public Observable<Void> execute() {
        return surveyRepository.getSurvey(surveyContextId)
                .flatMap(new Func1<Survey, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Survey survey) {
                        // The flag is set on the object just read, so the save writes back every
                        // other field exactly as it was read.
                        survey.setAlreadyStartedAnswering(true);
                        return surveyRepository.save(survey);
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main());
    }
}
