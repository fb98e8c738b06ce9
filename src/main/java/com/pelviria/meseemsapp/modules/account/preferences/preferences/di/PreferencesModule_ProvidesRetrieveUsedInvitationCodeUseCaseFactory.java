/*
 * Builds a RetrieveUsedInvitationCodeUseCase on demand from three inputs: an
 * ExecutionSchedulersRx2, a SessionRepository2 and an AccountApiService. These are handed to
 * PreferencesModule.providesRetrieveUsedInvitationCodeUseCase. get resolves each input from its
 * stored provider and delegates to the static method, which callers may also use with ready
 * objects. The module's result is null-checked before it is returned.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RetrieveUsedInvitationCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Usecase provider
 */

public final class PreferencesModule_ProvidesRetrieveUsedInvitationCodeUseCaseFactory implements Factory<RetrieveUsedInvitationCodeUseCase> {
    /**
     * Module whose provides method constructs the use case; the three providers below feed its
     * arguments.
     */
    private final PreferencesModule module;
    private final Provider<SessionRepository2> sessionRepository2Provider;
    private final Provider<ExecutionSchedulersRx2> executionSchedulersProvider;
    private final Provider<AccountApiService> accountApiServiceProvider;

    /**
     * Constructor, create, get and the static method all keep the same argument order: schedulers,
     * session repository, API service.
     */
    public PreferencesModule_ProvidesRetrieveUsedInvitationCodeUseCaseFactory(PreferencesModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<SessionRepository2> sessionRepository2Provider, Provider<AccountApiService> accountApiServiceProvider){
        this.module = module;
        this.executionSchedulersProvider = schedulersProvider;
        this.sessionRepository2Provider = sessionRepository2Provider;
        this.accountApiServiceProvider = accountApiServiceProvider;
    }

    @Override
    public RetrieveUsedInvitationCodeUseCase get() {
        // All three providers are resolved again on every call, so this class holds no instance
        // between calls.
        return providesRetrieveUsedInvitationCodeUseCase(this.module, executionSchedulersProvider.get(), sessionRepository2Provider.get(), accountApiServiceProvider.get());
    }

    public static PreferencesModule_ProvidesRetrieveUsedInvitationCodeUseCaseFactory create(PreferencesModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<SessionRepository2> sessionRepository2Provider, Provider<AccountApiService> accountApiServiceProvider) {
        return new PreferencesModule_ProvidesRetrieveUsedInvitationCodeUseCaseFactory(module, schedulersProvider, sessionRepository2Provider, accountApiServiceProvider);
    }

    public static RetrieveUsedInvitationCodeUseCase providesRetrieveUsedInvitationCodeUseCase(PreferencesModule module, ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository2, AccountApiService accountApiService) {
        // A null from the module throws a NullPointerException with this message instead of
        // returning null.
        return Preconditions.checkNotNull(module.providesRetrieveUsedInvitationCodeUseCase(schedulers, sessionRepository2, accountApiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
