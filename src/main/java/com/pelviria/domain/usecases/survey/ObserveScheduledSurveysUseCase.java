/*
 * Builds the list of scheduled surveys as view models for the shared observing base class, reading
 * them from the survey repository's findScheduledSurveys.
 */
package com.pelviria.domain.usecases.survey;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ObserveScheduledSurveysUseCase extends BaseObserveUseCase<List<SurveyViewModel>, SurveyRepository> {

    public ObserveScheduledSurveysUseCase(ExecutionSchedulers schedulers, SurveyRepository repository) {
        super(schedulers, repository, new ArrayList<SurveyViewModel>());
    }

    @Override
    protected Observable<List<SurveyViewModel>> fetchFromRepository() {
        // Each scheduled survey is wrapped in a SurveyViewModel; toList holds them until the
        // source completes and emits them as one list, which is empty if no survey arrives.
        return repository.findScheduledSurveys().map(new Func1<Survey, SurveyViewModel>() {
            @Override
            public SurveyViewModel call(Survey survey) {
                return new SurveyViewModel(survey);
            }
        }).toList();
    }
}
