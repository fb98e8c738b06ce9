/*
 * Supplies the new-survey count to the shared BaseObserveUseCaseRx2 flow through the survey
 * repository.
 */
package com.pelviria.domain.usecases.main;

import com.pelviria.domain.repositories.survey.SurveyRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.survey.BaseObserveUseCaseRx2;

import io.reactivex.Observable;

public class ObserveSurveyCountUseCase
        extends
            BaseObserveUseCaseRx2<Integer, SurveyRepositoryRx2> {

    public ObserveSurveyCountUseCase(ExecutionSchedulersRx2 schedulers,
                                     SurveyRepositoryRx2 repository) {
        super(schedulers, repository, 0);
    }

    /**
     * toObservable turns the repository's single count into an Observable that emits that one
     * value and then completes.
     */
    @Override
    protected Observable<Integer> fetchFromRepository() {
        return repository.getNewSurveyCount().toObservable();
    }
}
