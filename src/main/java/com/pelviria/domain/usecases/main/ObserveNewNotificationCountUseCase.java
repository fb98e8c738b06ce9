/*
 * Supplies the new-notification count to the shared BaseObserveUseCaseRx2 flow by overriding
 * fetchFromRepository with the notification repository's stream.
 */
package com.pelviria.domain.usecases.main;

import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.survey.BaseObserveUseCaseRx2;

import io.reactivex.Observable;

public class ObserveNewNotificationCountUseCase
        extends
            BaseObserveUseCaseRx2<Integer, NotificationRepositoryRx2> {

    public ObserveNewNotificationCountUseCase(ExecutionSchedulersRx2 schedulers,
                                              NotificationRepositoryRx2 repository) {
        super(schedulers, repository, 0);
    }

    /**
     * The repository already returns an Observable, so every count it emits passes straight to the
     * base class with no conversion.
     */
    @Override
    protected Observable<Integer> fetchFromRepository() {
        return repository.getNewNotificationsCount();
    }
}
