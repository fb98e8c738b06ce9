/*
 * Factory for LoadCurrentAppUserIdUseCase. get() resolves the non-Rx2 schedulers and session
 * repository from their providers and passes them to the module method. Each get() builds a new
 * use case, so any reuse depends on how the caller wraps this factory.
 */
package com.pelviria.meseemsapp.modules.account.sendInvite.di;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.LoadCurrentAppUserIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteFriendsModule_ProvidesLoadCurrentAppUserIdUseCaseFactory
        implements Factory<LoadCurrentAppUserIdUseCase> {
    private final InviteFriendsModule module;

    /**
     * Supplies ExecutionSchedulers rather than the Rx2 type, matching the module method's first
     * parameter.
     */
    private final Provider<ExecutionSchedulers> schedulersProvider;

    private final Provider<SessionRepository> sessionRepositoryProvider;

    public InviteFriendsModule_ProvidesLoadCurrentAppUserIdUseCaseFactory(
            InviteFriendsModule module,
            Provider<ExecutionSchedulers> schedulersProvider,
            Provider<SessionRepository> sessionRepositoryProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    @Override
    public LoadCurrentAppUserIdUseCase get() {
        return providesLoadCurrentAppUserIdUseCase(
                module, schedulersProvider.get(), sessionRepositoryProvider.get());
    }

    public static InviteFriendsModule_ProvidesLoadCurrentAppUserIdUseCaseFactory create(
            InviteFriendsModule module,
            Provider<ExecutionSchedulers> schedulersProvider,
            Provider<SessionRepository> sessionRepositoryProvider) {
        return new InviteFriendsModule_ProvidesLoadCurrentAppUserIdUseCaseFactory(
                module, schedulersProvider, sessionRepositoryProvider);
    }

    /**
     * A null from the module method throws NullPointerException with the message below instead of
     * reaching the caller.
     */
    public static LoadCurrentAppUserIdUseCase providesLoadCurrentAppUserIdUseCase(
            InviteFriendsModule module,
            ExecutionSchedulers schedulers,
            SessionRepository sessionRepository) {
        return Preconditions.checkNotNull(
                module.providesLoadCurrentAppUserIdUseCase(schedulers, sessionRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
