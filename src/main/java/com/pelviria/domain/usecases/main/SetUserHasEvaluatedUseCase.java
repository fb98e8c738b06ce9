/*
 * Records in the session repository that the user has already evaluated the app, returning a
 * project-type Completable that finishes when the write ends.
 */
package com.pelviria.domain.usecases.main;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

public class SetUserHasEvaluatedUseCase {
    private final ExecutionSchedulersRx2 schedulers;
    private final SessionRepository2 sessionRepository;

    public SetUserHasEvaluatedUseCase(ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
    }

    public Completable execute() {
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable());
    }

    /**
     * The repository call takes no arguments. Subscribing runs it on the subscribe scheduler and
     * signals completion or error on the observe scheduler.
     */
    private io.reactivex.Completable createRxCompletable() {
        return sessionRepository.setUserHasAlreadyEvaluated()
                .observeOn(schedulers.getObserveScheduler())
                .subscribeOn(schedulers.getSubscribeScheduler());
    }
}
