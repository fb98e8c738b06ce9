/*
 * Builds a SynchronizeWithFacebookUseCase on demand by handing an AccountApiService and an
 * ExecutionSchedulersRx2 to PreferencesModule.providesSynchronizeWithFacebookUseCase. get resolves
 * both inputs from the stored providers each time and forwards them to the static method. The
 * static method null-checks the module's return value.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.SynchronizeWithFacebookUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Usecase provider
 */

public final class PreferencesModule_ProvidesSynchronizeWithFacebookUseCaseFactory implements Factory<SynchronizeWithFacebookUseCase> {
    private final PreferencesModule module;
    private final Provider<AccountApiService> accountApiServiceProvider;
    private final Provider<ExecutionSchedulersRx2> executionSchedulersProvider;

    /**
     * API service provider first, schedulers provider second, matching the desynchronize factory
     * but the reverse of the block-user factory.
     */
    public PreferencesModule_ProvidesSynchronizeWithFacebookUseCaseFactory(PreferencesModule module, Provider<AccountApiService> accountApiServiceProvider, Provider<ExecutionSchedulersRx2> executionSchedulersProvider){
        this.module = module;
        this.accountApiServiceProvider = accountApiServiceProvider;
        this.executionSchedulersProvider = executionSchedulersProvider;
    }

    @Override
    public SynchronizeWithFacebookUseCase get() {
        // Each call asks both providers again and invokes the module again; sharing across calls
        // depends only on the providers' scoping.
        return providesSynchronizeWithFacebookUseCase(this.module, accountApiServiceProvider.get(), executionSchedulersProvider.get());
    }

    public static PreferencesModule_ProvidesSynchronizeWithFacebookUseCaseFactory create(PreferencesModule module, Provider<AccountApiService> accountApiServiceProvider, Provider<ExecutionSchedulersRx2> executionSchedulersProvider) {
        return new PreferencesModule_ProvidesSynchronizeWithFacebookUseCaseFactory(module, accountApiServiceProvider, executionSchedulersProvider);
    }

    public static SynchronizeWithFacebookUseCase providesSynchronizeWithFacebookUseCase(PreferencesModule module, AccountApiService accountApiService, ExecutionSchedulersRx2 executionSchedulersRx2) {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // module method returns null.
        return Preconditions.checkNotNull(module.providesSynchronizeWithFacebookUseCase(accountApiService, executionSchedulersRx2), "Cannot return null from a non-@Nullable @Provides method");
    }
}
