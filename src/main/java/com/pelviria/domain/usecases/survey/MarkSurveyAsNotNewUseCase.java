/*
 * Loads the survey for surveyContextId, clears its new flag with setIsNew(false) and writes it
 * back; execute runs that find-then-save chain on the subscribe scheduler and delivers results on
 * the observe scheduler.
 */
package com.pelviria.domain.usecases.survey;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class MarkSurveyAsNotNewUseCase {

    private ExecutionSchedulers schedulers;
    private long surveyContextId;
    private SurveyRepository surveyRepository;

    public MarkSurveyAsNotNewUseCase(ExecutionSchedulers schedulers,
                                     long surveyContextId,
                                     SurveyRepository surveyRepository) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.surveyRepository = surveyRepository;
    }

    /**
     * The Observable emits whatever createOrUpdate emits for the saved survey; errors from find or
     * the save reach the subscriber unchanged.
     */
    public Observable<Void> execute() {
        return markSurveyAsNotNew()
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Observable<Void> markSurveyAsNotNew() {
        return surveyRepository.find(surveyContextId).flatMap(new Func1<Survey, Observable<Void>>() {
            @Override
            public Observable<Void> call(Survey survey) {
                // Setting false on a survey that is already not new still triggers a save.
                survey.setIsNew(false);
                return surveyRepository.createOrUpdate(survey);
            }
        });
    }
}
