/*
 * Records that answering has begun on the survey with surveyContextId: the survey is loaded,
 * setAlreadyStartedAnswering(true) is called, and it is saved again through createOrUpdate, all on
 * the schedulers given to the constructor.
 */
package com.pelviria.domain.usecases.survey;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class MarkSurveyAsStartedUseCase {

    private ExecutionSchedulers schedulers;
    private long surveyContextId;
    private SurveyRepository surveyRepository;

    public MarkSurveyAsStartedUseCase(ExecutionSchedulers schedulers,
                                      long surveyContextId,
                                      SurveyRepository surveyRepository) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.surveyRepository = surveyRepository;
    }

    public Observable<Void> execute() {
        // subscribeOn sets where find and the save start; observeOn moves the emitted result and
        // any error to the observe scheduler before the caller sees them.
        return markSurveyAsStarted()
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Observable<Void> markSurveyAsStarted() {
        return surveyRepository.find(surveyContextId).flatMap(new Func1<Survey, Observable<Void>>() {
            @Override
            public Observable<Void> call(Survey survey) {
                survey.setAlreadyStartedAnswering(true);
                return surveyRepository.createOrUpdate(survey);
            }
        });
    }
}
