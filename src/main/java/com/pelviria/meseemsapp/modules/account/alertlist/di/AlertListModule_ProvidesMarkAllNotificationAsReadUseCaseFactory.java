/*
 * Creates MarkAllAlertsAsReadUseCase instances by fetching the schedulers, the alert repository
 * and the account API service from their providers and handing them to
 * AlertListModule.providesMarkAllNotificationAsReadUseCase. Nothing is cached here, so every get
 * builds a new use case unless a caching provider wraps this factory, as the component does. A
 * null from the module method raises a NullPointerException with a fixed message.
 */
package com.pelviria.meseemsapp.modules.account.alertlist.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.MarkAllAlertsAsReadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertListModule_ProvidesMarkAllNotificationAsReadUseCaseFactory
    implements Factory<MarkAllAlertsAsReadUseCase> {
  private final AlertListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<AlertRepositoryRx2> alertRepositoryProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public AlertListModule_ProvidesMarkAllNotificationAsReadUseCaseFactory(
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
  public MarkAllAlertsAsReadUseCase get() {
    // Providers are queried in schedulers, repository, service order to match the module method.
    // The module then puts the service before the repository when it calls the use case
    // constructor.
    return Preconditions.checkNotNull(
        module.providesMarkAllNotificationAsReadUseCase(
            schedulersProvider.get(), alertRepositoryProvider.get(), accountApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AlertListModule_ProvidesMarkAllNotificationAsReadUseCaseFactory create(
      AlertListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<AlertRepositoryRx2> alertRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    // Stores the providers as given; a null provider surfaces only when get runs.
    return new AlertListModule_ProvidesMarkAllNotificationAsReadUseCaseFactory(
        module, schedulersProvider, alertRepositoryProvider, accountApiServiceProvider);
  }

  /**
   * Proxies {@link AlertListModule#providesMarkAllNotificationAsReadUseCase(ExecutionSchedulersRx2,
   * AlertRepositoryRx2, AccountApiService)}.
   */
  public static MarkAllAlertsAsReadUseCase providesMarkAllNotificationAsReadUseCase(
      AlertListModule instance,
      ExecutionSchedulersRx2 schedulers,
      AlertRepositoryRx2 alertRepository,
      AccountApiService service) {
    // Skips the providers entirely, for callers that already hold the three dependencies, and
    // keeps the same null check.
    return Preconditions.checkNotNull(
        instance.providesMarkAllNotificationAsReadUseCase(schedulers, alertRepository, service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
