/*
 * Adapts the module's use case method to a Provider. Each get pulls schedulers and the account API
 * from the stored providers and hands them with the module to the static method. That method
 * throws NullPointerException if the module returns null.
 */
package com.pelviria.meseemsapp.modules.auth.recoverpassword.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RecoverPasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecoverPasswordModule_ProvidesRecoverPasswordUseCaseFactory implements Factory<RecoverPasswordUseCase> {
    private final RecoverPasswordModule module;
    private final Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;
    private final Provider<AccountApiService> accountApiServiceProvider;

    public RecoverPasswordModule_ProvidesRecoverPasswordUseCaseFactory(RecoverPasswordModule module,
                                                                       Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider,
                                                                       Provider<AccountApiService> accountApiServiceProvider) {
        this.module = module;
        this.executionSchedulersRx2Provider = executionSchedulersRx2Provider;
        this.accountApiServiceProvider = accountApiServiceProvider;
    }

    /**
     * Not cached; both AppComponent-backed providers are queried on every call, so any single
     * instance comes from the component's DoubleCheck wrapper.
     */
    @Override
    public RecoverPasswordUseCase get() {
        return providesRecoverPasswordUseCase(module, executionSchedulersRx2Provider.get(), accountApiServiceProvider.get());
    }

    /**
     * This is how the component creates the factory; it does the same as the constructor.
     */
    public static RecoverPasswordModule_ProvidesRecoverPasswordUseCaseFactory create(RecoverPasswordModule module,
                                                                                     Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider,
                                                                                     Provider<AccountApiService> accountApiServiceProvider) {
        return new RecoverPasswordModule_ProvidesRecoverPasswordUseCaseFactory(module, executionSchedulersRx2Provider, accountApiServiceProvider);
    }

    /**
     * Static entry that skips the providers when the arguments are already at hand; a null result
     * still throws.
     */
    public static RecoverPasswordUseCase providesRecoverPasswordUseCase(RecoverPasswordModule instance,
                                                                        ExecutionSchedulersRx2 executionSchedulersRx2,
                                                                        AccountApiService accountApiService) {
        return Preconditions.checkNotNull(instance.providesRecoverPasswordUseCase(executionSchedulersRx2, accountApiService),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
