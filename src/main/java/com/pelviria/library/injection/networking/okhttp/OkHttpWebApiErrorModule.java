/*
 * Holds the schedulers and session repository given at construction and builds
 * InvalidateTokenUseCase from them. The provider has no scope, so each request for the use case
 * yields a new object that shares the same two dependencies.
 */
package com.pelviria.library.injection.networking.okhttp;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.InvalidateTokenUseCase;

import dagger.Provides;

@dagger.Module
public class OkHttpWebApiErrorModule {

    private final ExecutionSchedulers schedulers;
    private final SessionRepository sessionRepository;

    public OkHttpWebApiErrorModule(ExecutionSchedulers schedulers, SessionRepository sessionRepository) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
    }

    @Provides
    InvalidateTokenUseCase providesInvalidateTokenUseCase() {
        return new InvalidateTokenUseCase(schedulers, sessionRepository);
    }
}
