/*
 * Loads the survey for a context id fixed at construction from the survey repository and maps each
 * emitted survey to a SurveyViewModel, subscribing and observing on the injected schedulers.
 */
package com.pelviria.domain.usecases.survey;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;

import rx.Observable;
import rx.functions.Func1;

public class LoadSurveyUseCase {
    ExecutionSchedulers schedulers;
    long surveyContextId;
    SurveyRepository surveyRepository;

    public LoadSurveyUseCase(ExecutionSchedulers schedulers, long surveyContextId, SurveyRepository surveyRepository) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.surveyRepository = surveyRepository;
    }

    public Observable<SurveyViewModel> createObservable() {
        // Each survey the repository emits is mapped, so several emissions give several view
        // models, and an error from find passes straight to the subscriber.
        return surveyRepository.find(surveyContextId)
                .map(new Func1<Survey, SurveyViewModel>() {
                    @Override
                    public SurveyViewModel call(Survey survey) {
                        return new SurveyViewModel(survey);
                    }
                })
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }
}
