/*
 * Loads the survey for a context id fixed at construction from the reservable-survey repository
 * and maps each emitted survey to a SurveyViewModel, subscribing and observing on the injected
 * schedulers.
 */
package com.pelviria.domain.usecases.survey;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.survey.ReservableSurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;

import rx.Observable;
import rx.functions.Func1;

public class LoadReservableSurveyUseCase {
    private ExecutionSchedulers schedulers;
    /**
     * Fixed for the life of the instance; loading a different survey needs a new use case.
     */
    private long surveyContextId;
    private ReservableSurveyRepository reservableSurveyRepository;

    public LoadReservableSurveyUseCase(ExecutionSchedulers schedulers, long surveyContextId, ReservableSurveyRepository reservableSurveyRepository) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.reservableSurveyRepository = reservableSurveyRepository;
    }

    public Observable<SurveyViewModel> createObservable() {
        // Every survey the repository emits is mapped, so repeated emissions each produce a fresh
        // view model.
        return reservableSurveyRepository.find(surveyContextId)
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
