/*
 * Invalidates the session token through the session repository when the returned Observable is
 * subscribed.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;

import java.util.concurrent.Callable;

import rx.Observable;

public class InvalidateTokenUseCase  {

    private final ExecutionSchedulers schedulers;

    private final SessionRepository sessionRepository;

    public InvalidateTokenUseCase(ExecutionSchedulers schedulers, SessionRepository sessionRepository) {

        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
    }

    public Observable<Void> execute() {

        // fromCallable defers invalidateToken until subscription and runs it again for each
        // subscriber. No scheduler is applied here, so it runs on whichever thread subscribes. It
        // then emits one null Void item and completes.
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                sessionRepository.invalidateToken();
                return null;
            }
        });
    }

}
