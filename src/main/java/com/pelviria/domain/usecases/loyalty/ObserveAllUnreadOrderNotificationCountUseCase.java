/*
 * Feeds the shared observe-use-case base class with the total count of unread order notifications
 * across all orders. The base class receives the schedulers, the repository and the caller's
 * initial value.
 */
package com.pelviria.domain.usecases.loyalty;

import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.survey.BaseObserveUseCaseRx2;

import io.reactivex.Observable;

public class ObserveAllUnreadOrderNotificationCountUseCase extends BaseObserveUseCaseRx2<Long, OrderNotificationRepositoryRx2> {

    /**
     * A separate copy of the schedulers passed to the base class, kept for the scheduler calls in
     * fetchFromRepository.
     */
    private final ExecutionSchedulersRx2 schedulers;

    public ObserveAllUnreadOrderNotificationCountUseCase(ExecutionSchedulersRx2 schedulers,
                                                         OrderNotificationRepositoryRx2 repository,
                                                         Long initialValue) {
        super(schedulers, repository, initialValue);
        this.schedulers = schedulers;
    }

    @Override
    protected Observable<Long> fetchFromRepository() {
        // Subscribes on the subscribe scheduler and delivers counts on the observe scheduler.
        return repository.getAllUnreadNotificationsCountRx2()
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }
}
