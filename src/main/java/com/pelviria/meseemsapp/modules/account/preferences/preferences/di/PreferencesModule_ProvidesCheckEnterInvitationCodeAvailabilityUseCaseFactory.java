/*
 * Builds a CheckEnterInvitationCodeAvailabilityUseCase on demand from an ExecutionSchedulersRx2
 * and a SessionRepository2, using
 * PreferencesModule.providesCheckEnterInvitationCodeAvailabilityUseCase. get resolves both inputs
 * from the stored providers and then delegates to the static method. The static method can also be
 * called directly with ready objects. Either way, a null result from the module becomes a
 * NullPointerException rather than an injected null.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.di;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.CheckEnterInvitationCodeAvailabilityUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Usecase provider
 */

public final class PreferencesModule_ProvidesCheckEnterInvitationCodeAvailabilityUseCaseFactory implements Factory<CheckEnterInvitationCodeAvailabilityUseCase> {
    /**
     * Module instance whose provides method does the real construction; it is passed through
     * unchanged on every call.
     */
    private final PreferencesModule module;
    private final Provider<SessionRepository2> sessionRepository2Provider;
    private final Provider<ExecutionSchedulersRx2> executionSchedulersProvider;

    /**
     * Takes the schedulers provider first and the session repository provider second, the same
     * order that create and the static method use.
     */
    public PreferencesModule_ProvidesCheckEnterInvitationCodeAvailabilityUseCaseFactory(PreferencesModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<SessionRepository2> sessionRepository2Provider){
        this.module = module;
        this.executionSchedulersProvider = schedulersProvider;
        this.sessionRepository2Provider = sessionRepository2Provider;
    }

    @Override
    public CheckEnterInvitationCodeAvailabilityUseCase get() {
        // The providers are asked again on each call, so whether two calls share a repository or
        // schedulers depends on how those providers are scoped.
        return providesCheckEnterInvitationCodeAvailabilityUseCase(this.module, executionSchedulersProvider.get(), sessionRepository2Provider.get());
    }

    public static PreferencesModule_ProvidesCheckEnterInvitationCodeAvailabilityUseCaseFactory create(PreferencesModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<SessionRepository2> sessionRepository2Provider) {
        return new PreferencesModule_ProvidesCheckEnterInvitationCodeAvailabilityUseCaseFactory(module, schedulersProvider, sessionRepository2Provider);
    }

    public static CheckEnterInvitationCodeAvailabilityUseCase providesCheckEnterInvitationCodeAvailabilityUseCase(PreferencesModule module, ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository2) {
        // The module receives schedulers first, then the repository.
        return Preconditions.checkNotNull(module.providesCheckEnterInvitationCodeAvailabilityUseCase(schedulers, sessionRepository2), "Cannot return null from a non-@Nullable @Provides method");
    }
}
