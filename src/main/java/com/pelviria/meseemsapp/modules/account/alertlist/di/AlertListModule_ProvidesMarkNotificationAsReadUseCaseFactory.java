/*
 * Supplies MarkAlertsAsReadUseCase through a Provider-style get. Each call pulls fresh values from
 * the schedulers, alert repository and account API service providers and passes them to
 * AlertListModule.providesMarkNotificationAsReadUseCase. The factory keeps no instance of its own,
 * so one-per-component reuse comes only from the caching wrapper the component places around it. A
 * null result is rejected with a NullPointerException carrying a fixed message.
 */
package com.pelviria.meseemsapp.modules.account.alertlist.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.MarkAlertsAsReadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertListModule_ProvidesMarkNotificationAsReadUseCaseFactory
    implements Factory<MarkAlertsAsReadUseCase> {
  private final AlertListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<AlertRepositoryRx2> alertRepositoryProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public AlertListModule_ProvidesMarkNotificationAsReadUseCaseFactory(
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
  public MarkAlertsAsReadUseCase get() {
    // Provider order follows the module method's parameters: schedulers, repository, service. A
    // failure in any provider's get propagates before the module method runs.
    return Preconditions.checkNotNull(
        module.providesMarkNotificationAsReadUseCase(
            schedulersProvider.get(), alertRepositoryProvider.get(), accountApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AlertListModule_ProvidesMarkNotificationAsReadUseCaseFactory create(
      AlertListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<AlertRepositoryRx2> alertRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    // Nothing is resolved at creation; dependencies are fetched only on get.
    return new AlertListModule_ProvidesMarkNotificationAsReadUseCaseFactory(
        module, schedulersProvider, alertRepositoryProvider, accountApiServiceProvider);
  }

  /**
   * Proxies {@link AlertListModule#providesMarkNotificationAsReadUseCase(ExecutionSchedulersRx2,
   * AlertRepositoryRx2, AccountApiService)}.
   */
  public static MarkAlertsAsReadUseCase providesMarkNotificationAsReadUseCase(
      AlertListModule instance,
      ExecutionSchedulersRx2 schedulers,
      AlertRepositoryRx2 alertRepository,
      AccountApiService service) {
    // Direct-call variant of get for callers that already hold the three dependencies.
    return Preconditions.checkNotNull(
        instance.providesMarkNotificationAsReadUseCase(schedulers, alertRepository, service),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
