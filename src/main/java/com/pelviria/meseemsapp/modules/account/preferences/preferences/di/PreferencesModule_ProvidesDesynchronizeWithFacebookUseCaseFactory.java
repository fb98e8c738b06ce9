/*
 * Builds a DesynchronizeWithFacebookUseCase on demand by passing an AccountApiService and an
 * ExecutionSchedulersRx2 to PreferencesModule.providesDesynchronizeWithFacebookUseCase. get pulls
 * both values from the stored providers on each call and forwards them to the static method. That
 * method null-checks the module's result.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.DesynchronizeWithFacebookUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Usecase provider
 */

public final class PreferencesModule_ProvidesDesynchronizeWithFacebookUseCaseFactory implements Factory<DesynchronizeWithFacebookUseCase> {
    private final PreferencesModule module;
    private final Provider<AccountApiService> accountApiServiceProvider;
    private final Provider<ExecutionSchedulersRx2> executionSchedulersProvider;

    /**
     * Here the API service provider comes first and the schedulers provider second. This is the
     * reverse of the block-user factory, so callers must follow this signature and not a
     * sibling's.
     */
    public PreferencesModule_ProvidesDesynchronizeWithFacebookUseCaseFactory(PreferencesModule module, Provider<AccountApiService> accountApiServiceProvider, Provider<ExecutionSchedulersRx2> executionSchedulersProvider){
        this.module = module;
        this.accountApiServiceProvider = accountApiServiceProvider;
        this.executionSchedulersProvider = executionSchedulersProvider;
    }

    @Override
    public DesynchronizeWithFacebookUseCase get() {
        // Every call resolves both providers and calls the module anew; nothing is cached in this
        // class.
        return providesDesynchronizeWithFacebookUseCase(this.module, accountApiServiceProvider.get(), executionSchedulersProvider.get());
    }

    public static PreferencesModule_ProvidesDesynchronizeWithFacebookUseCaseFactory create(PreferencesModule module, Provider<AccountApiService> accountApiServiceProvider, Provider<ExecutionSchedulersRx2> executionSchedulersProvider) {
        return new PreferencesModule_ProvidesDesynchronizeWithFacebookUseCaseFactory(module, accountApiServiceProvider, executionSchedulersProvider);
    }

    public static DesynchronizeWithFacebookUseCase providesDesynchronizeWithFacebookUseCase(PreferencesModule module, AccountApiService accountApiService, ExecutionSchedulersRx2 executionSchedulersRx2) {
        // The module method takes the API service before the schedulers. A null return throws a
        // NullPointerException with the given message.
        return Preconditions.checkNotNull(module.providesDesynchronizeWithFacebookUseCase(accountApiService, executionSchedulersRx2), "Cannot return null from a non-@Nullable @Provides method");
    }
}
