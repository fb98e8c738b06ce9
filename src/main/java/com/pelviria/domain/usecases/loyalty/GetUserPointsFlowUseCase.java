/*
 * Passes the session repository's user points Flowable through unchanged and only adds the
 * subscribe and observe schedulers. Each Long the repository emits reaches the caller in order.
 */
package com.pelviria.domain.usecases.loyalty;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Flowable;

public class GetUserPointsFlowUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private SessionRepository2 sessionRepository;

    public GetUserPointsFlowUseCase(ExecutionSchedulersRx2 schedulers,
                                    SessionRepository2 sessionRepository) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
    }

    public Flowable<Long> execute() {
        return ReactiveStreamConverter.fromRx2Flowable(createRx2Flowable());
    }

    /**
     * Visible only within the package; execute hands this same Flowable to the converter.
     */
    io.reactivex.Flowable<Long> createRx2Flowable() {
        return sessionRepository.getUserPointsFlow()
            .subscribeOn(this.schedulers.getSubscribeScheduler())
            .observeOn(this.schedulers.getObserveScheduler());
    }
}
