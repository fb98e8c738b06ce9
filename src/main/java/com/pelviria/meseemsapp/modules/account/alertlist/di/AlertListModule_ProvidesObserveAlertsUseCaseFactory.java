/*
 * Creates ObserveAlertsUseCase objects from two providers, the schedulers and the alert
 * repository, through AlertListModule.providesObserveAlertsUseCase. Each get resolves both
 * providers again and builds a new use case; caching is left to whatever wraps this factory. A
 * null from the module method becomes a NullPointerException with a fixed message.
 */
package com.pelviria.meseemsapp.modules.account.alertlist.di;

import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.ObserveAlertsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertListModule_ProvidesObserveAlertsUseCaseFactory
    implements Factory<ObserveAlertsUseCase> {
  private final AlertListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<AlertRepositoryRx2> alertRepositoryProvider;

  public AlertListModule_ProvidesObserveAlertsUseCaseFactory(
      AlertListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<AlertRepositoryRx2> alertRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
  }

  @Override
  public ObserveAlertsUseCase get() {
    // Only two dependencies: unlike the module's other three use cases, this one takes no account
    // API service.
    return Preconditions.checkNotNull(
        module.providesObserveAlertsUseCase(
            schedulersProvider.get(), alertRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AlertListModule_ProvidesObserveAlertsUseCaseFactory create(
      AlertListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<AlertRepositoryRx2> alertRepositoryProvider) {
    // Keeps the providers without calling them, so creating the factory never builds a use case.
    return new AlertListModule_ProvidesObserveAlertsUseCaseFactory(
        module, schedulersProvider, alertRepositoryProvider);
  }

  /**
   * Proxies {@link AlertListModule#providesObserveAlertsUseCase(ExecutionSchedulersRx2,
   * AlertRepositoryRx2)}.
   */
  public static ObserveAlertsUseCase providesObserveAlertsUseCase(
      AlertListModule instance,
      ExecutionSchedulersRx2 schedulers,
      AlertRepositoryRx2 alertRepository) {
    // Same null check as get, applied to a schedulers object and a repository the caller supplies.
    return Preconditions.checkNotNull(
        instance.providesObserveAlertsUseCase(schedulers, alertRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
