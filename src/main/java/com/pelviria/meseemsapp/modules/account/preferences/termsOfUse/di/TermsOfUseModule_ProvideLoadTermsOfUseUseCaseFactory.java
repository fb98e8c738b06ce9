/*
 * Adapts TermsOfUseModule's use-case method into a Provider. get() resolves the schedulers and API
 * service from their providers on each call, then hands them to the static helper. That helper
 * calls the module and rejects a null result.
 */
package com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.preferences.termsOfUse.LoadTermsOfUseUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TermsOfUseModule_ProvideLoadTermsOfUseUseCaseFactory implements Factory<LoadTermsOfUseUseCase> {
    private final TermsOfUseModule module;
    private final Provider<ExecutionSchedulersRx2> schedulersProvider;
    private final Provider<AccountApiService> serviceProvider;

    public TermsOfUseModule_ProvideLoadTermsOfUseUseCaseFactory(
            TermsOfUseModule module,
            Provider<ExecutionSchedulersRx2> schedulersProvider,
            Provider<AccountApiService> serviceProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public LoadTermsOfUseUseCase get() {
        // This factory does no caching, so each get() builds a new use case; single-instance
        // behaviour comes from the DoubleCheck wrapper in the component.
        return provideLoadTermsOfUseUseCase(module, schedulersProvider.get(), serviceProvider.get());
    }

    /**
     * The component calls this to wrap the module and upstream providers without building anything
     * yet.
     */
    public static TermsOfUseModule_ProvideLoadTermsOfUseUseCaseFactory create(
            TermsOfUseModule module,
            Provider<ExecutionSchedulersRx2> schedulersProvider,
            Provider<AccountApiService> serviceProvider) {
        return new TermsOfUseModule_ProvideLoadTermsOfUseUseCaseFactory(module, schedulersProvider, serviceProvider);
    }

    public static LoadTermsOfUseUseCase provideLoadTermsOfUseUseCase(
            TermsOfUseModule module,
            ExecutionSchedulersRx2 executionSchedulersRx,
            AccountApiService accountApiService) {
        // A null return from the module method throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideLoadTermsOfUseUseCase(executionSchedulersRx, accountApiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
