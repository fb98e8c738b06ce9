/*
 * Builds a RetrieveAlertsUseCase from a scheduler set, an alert repository and the account API
 * service, each resolved from its provider when get() runs. The values go to
 * NotificationModule.providesRetrieveAlertsUseCase, and a null result is rejected. The alerts sync
 * service factory consumes this factory's output through a provider. create() captures the three
 * providers once, when the component wires its graph.
 */
package com.pelviria.meseemsapp.services.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RetrieveAlertsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvidesRetrieveAlertsUseCaseFactory implements Factory<RetrieveAlertsUseCase> {
    /**
     * The module instance used to construct the use case; the providers that follow are queried
     * lazily.
     */
    private final NotificationModule module;
    private final Provider<ExecutionSchedulersRx2> schedulersProvider;
    private final Provider<AlertRepositoryRx2> alertRepositoryProvider;
    private final Provider<AccountApiService> accountApiServiceProvider;

    public NotificationModule_ProvidesRetrieveAlertsUseCaseFactory(final NotificationModule module, final Provider<ExecutionSchedulersRx2> schedulersProvider, final Provider<AlertRepositoryRx2> alertRepositoryProvider, final Provider<AccountApiService> accountApiServiceProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.alertRepositoryProvider = alertRepositoryProvider;
        this.accountApiServiceProvider = accountApiServiceProvider;
    }

    @Override
    public RetrieveAlertsUseCase get() {
        // Arguments are fetched as schedulers, repository, then API service, matching the module
        // method's parameter order. Each get() performs three provider lookups and one
        // construction.
        return
                providesRetrieveAlertsUseCase(
                        module,
                        schedulersProvider.get(),
                        alertRepositoryProvider.get(),
                        accountApiServiceProvider.get());
    }

    /**
     * Stores its arguments as given; nulls are not rejected until get() dereferences them.
     */
    public static NotificationModule_ProvidesRetrieveAlertsUseCaseFactory create(final NotificationModule module, final Provider<ExecutionSchedulersRx2> schedulersProvider, final Provider<AlertRepositoryRx2> alertRepositoryProvider, final Provider<AccountApiService> accountApiServiceProvider) {
        return new NotificationModule_ProvidesRetrieveAlertsUseCaseFactory(module, schedulersProvider, alertRepositoryProvider, accountApiServiceProvider);
    }

    /**
     * A null use case from the module becomes a NullPointerException with this message instead of
     * being returned.
     */
    public static RetrieveAlertsUseCase providesRetrieveAlertsUseCase(final NotificationModule instance, final ExecutionSchedulersRx2 executionSchedulers, final AlertRepositoryRx2 repository, final AccountApiService accountApiService) {
        return Preconditions.checkNotNull(instance.providesRetrieveAlertsUseCase(executionSchedulers, repository, accountApiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
