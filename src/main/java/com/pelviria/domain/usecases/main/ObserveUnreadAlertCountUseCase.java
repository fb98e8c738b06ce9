/*
 * Supplies the unread-alert count to the shared BaseObserveUseCaseRx2 flow through the alert
 * repository.
 */
package com.pelviria.domain.usecases.main;

import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.survey.BaseObserveUseCaseRx2;

import io.reactivex.Observable;

public class ObserveUnreadAlertCountUseCase
        extends
        BaseObserveUseCaseRx2<Integer, AlertRepositoryRx2> {

    public ObserveUnreadAlertCountUseCase(ExecutionSchedulersRx2 schedulers,
                                     AlertRepositoryRx2 repository) {
        super(schedulers, repository, 0);
    }

    /**
     * The repository gives a single count, which toObservable turns into a stream of one value
     * that then completes.
     */
    @Override
    protected Observable<Integer> fetchFromRepository() {
        return repository.getUnreadAlertCount().toObservable();
    }
}
