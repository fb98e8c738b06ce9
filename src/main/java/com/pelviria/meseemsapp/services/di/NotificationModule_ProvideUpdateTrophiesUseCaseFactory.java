/*
 * Builds an UpdateTrophiesUseCase on request by pulling schedulers, the account API service and
 * the trophy repository from their providers and passing them to
 * NotificationModule.provideUpdateTrophiesUseCase. create() is used once, when a component wires
 * its providers. get() runs on each request and caches nothing itself, so each call yields a new
 * use case unless the caller wraps this factory in a caching provider such as DoubleCheck. The
 * static helper lets a component call the module directly when it already holds the arguments.
 */
package com.pelviria.meseemsapp.services.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.TrophyRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.UpdateTrophiesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvideUpdateTrophiesUseCaseFactory implements Factory<UpdateTrophiesUseCase> {
    /**
     * Module whose method actually constructs the use case; the providers below are stored, not
     * queried, until get().
     */
    private final NotificationModule module;
    private final Provider<ExecutionSchedulersRx2> schedulersProvider;
    private final Provider<AccountApiService> accountApiServiceProvider;
    private final Provider<TrophyRepositoryRx2> trophyRepositoryProvider;

    public NotificationModule_ProvideUpdateTrophiesUseCaseFactory(final NotificationModule module, final Provider<ExecutionSchedulersRx2> schedulersProvider, final Provider<AccountApiService> accountApiServiceProvider, final Provider<TrophyRepositoryRx2> trophyRepositoryProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.accountApiServiceProvider = accountApiServiceProvider;
        this.trophyRepositoryProvider = trophyRepositoryProvider;
    }

    @Override
    public UpdateTrophiesUseCase get() {
        // Providers are queried in parameter order (schedulers, API service, repository). If one
        // throws, construction stops before the module method is called.
        return
                provideUpdateTrophiesUseCase(
                        module,
                        schedulersProvider.get(),
                        accountApiServiceProvider.get(),
                        trophyRepositoryProvider.get());
    }

    /**
     * Pure constructor wrapper; it performs no null checks on the module or providers, so a null
     * only surfaces when get() runs.
     */
    public static NotificationModule_ProvideUpdateTrophiesUseCaseFactory create(final NotificationModule module, final Provider<ExecutionSchedulersRx2> schedulersProvider, final Provider<AccountApiService> accountApiServiceProvider, final Provider<TrophyRepositoryRx2> trophyRepositoryProvider) {
        return new NotificationModule_ProvideUpdateTrophiesUseCaseFactory(module, schedulersProvider, accountApiServiceProvider, trophyRepositoryProvider);
    }

    /**
     * A null from the module method becomes a NullPointerException with this message, so consumers
     * never receive a null use case.
     */
    public static UpdateTrophiesUseCase provideUpdateTrophiesUseCase(final NotificationModule instance, final ExecutionSchedulersRx2 schedulers, final AccountApiService accountApiService, final TrophyRepositoryRx2 repository) {
        return Preconditions.checkNotNull(instance.provideUpdateTrophiesUseCase(schedulers, accountApiService, repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
