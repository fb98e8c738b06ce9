/*
 * Stores whether the user should be prompted, by calling the session repository's promptUser. It
 * returns a Completable in the project's own type that finishes once the write is done.
 */
package com.pelviria.domain.usecases.main;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

public class SetPromptUserUseCase {
    private final ExecutionSchedulersRx2 schedulers;
    private final SessionRepository2 sessionRepository;

    public SetPromptUserUseCase(ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
    }

    public Completable execute(boolean isPrompted) {
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(isPrompted));
    }

    /**
     * The boolean goes unchanged to promptUser. The write runs on the subscribe scheduler and its
     * completion or error arrives on the observe scheduler, and nothing happens until something
     * subscribes.
     */
    private io.reactivex.Completable createRxCompletable(boolean isPrompted) {
        return sessionRepository.promptUser(isPrompted)
                .observeOn(schedulers.getObserveScheduler())
                .subscribeOn(schedulers.getSubscribeScheduler());
    }
}
