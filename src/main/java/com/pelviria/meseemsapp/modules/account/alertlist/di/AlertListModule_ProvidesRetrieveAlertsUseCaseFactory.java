/*
 * Produces RetrieveAlertsUseCase instances by resolving the schedulers, the alert repository and
 * the account API service from providers and passing them to
 * AlertListModule.providesRetrieveAlertsUseCase. Every get repeats that resolution and
 * construction, so the single instance per component comes from the caching provider the component
 * wraps around this factory. A null return from the module method is converted into a
 * NullPointerException with a fixed message.
 */
package com.pelviria.meseemsapp.modules.account.alertlist.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RetrieveAlertsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertListModule_ProvidesRetrieveAlertsUseCaseFactory
    implements Factory<RetrieveAlertsUseCase> {
  private final AlertListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<AlertRepositoryRx2> alertRepositoryProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public AlertListModule_ProvidesRetrieveAlertsUseCaseFactory(
      AlertListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<AlertRepositoryRx2> alertRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
  }

  @Override
  public RetrieveAlertsUseCase get() {
    // Arguments go in schedulers, repository, service order. The use case constructor uses the
    // same order, unlike the two mark-as-read use cases.
    return Preconditions.checkNotNull(
        module.providesRetrieveAlertsUseCase(
            schedulersProvider.get(), alertRepositoryProvider.get(), accountApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AlertListModule_ProvidesRetrieveAlertsUseCaseFactory create(
      AlertListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<AlertRepositoryRx2> alertRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    // Only stores the providers; an unusable provider shows up at the first get.
    return new AlertListModule_ProvidesRetrieveAlertsUseCaseFactory(
        module, schedulersProvider, alertRepositoryProvider, accountApiServiceProvider);
  }

  /**
   * Proxies {@link AlertListModule#providesRetrieveAlertsUseCase(ExecutionSchedulersRx2,
   * AlertRepositoryRx2, AccountApiService)}.
   */
  public static RetrieveAlertsUseCase providesRetrieveAlertsUseCase(
      AlertListModule instance,
      ExecutionSchedulersRx2 schedulers,
      AlertRepositoryRx2 alertRepository,
      AccountApiService service) {
    // Static entry point that makes the same module call and null check with ready instances.
    return Preconditions.checkNotNull(
        instance.providesRetrieveAlertsUseCase(schedulers, alertRepository, service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
