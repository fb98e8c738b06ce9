/*
 * Produces the list of nearby reservable surveys as view models by supplying fetchFromRepository
 * to the shared observing base class, which holds the reservable survey repository.
 */
package com.pelviria.domain.usecases.survey;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.survey.ReservableSurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ObserveNearbySurveysUseCase extends BaseObserveUseCase<List<SurveyViewModel>, ReservableSurveyRepository> {

    public ObserveNearbySurveysUseCase(ExecutionSchedulers schedulers, ReservableSurveyRepository repository) {
        // The base class also receives a new empty list.
        super(schedulers, repository, new ArrayList<SurveyViewModel>());
    }

    @Override
    protected Observable<List<SurveyViewModel>> fetchFromRepository() {
        // toList emits a single list once findAll completes; if findAll emits no surveys, that
        // list is empty.
        return repository.findAll().map(new Func1<Survey, SurveyViewModel>() {
            @Override
            public SurveyViewModel call(Survey survey) {
                return new SurveyViewModel(survey);
            }
        }).toList();
    }
}
