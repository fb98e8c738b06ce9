/*
 * Emits the full username held by the session repository. It subscribes on the injected subscribe
 * scheduler and delivers on its observe scheduler, so callers need no threading of their own.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;

import rx.Observable;

public class GetFullUsernameUseCase {

    private ExecutionSchedulers schedulers;

    private SessionRepository sessionRepository;

    public GetFullUsernameUseCase(ExecutionSchedulers schedulers, SessionRepository sessionRepository) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
    }

    /**
     * Each call builds a new stream from the repository's Observable.
     */
    public Observable<String> execute() {

        return sessionRepository.getFullUsername()
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

}
