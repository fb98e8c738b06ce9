/*
 * Supplies ObserveUnreadAlertCountUseCase to the component. get resolves the schedulers and alert
 * repository providers at call time and hands them to the module's
 * provideGetUnreadAlertCountUseCase. The static helper in between rejects a null result, so the
 * component never receives a null use case.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.main.ObserveUnreadAlertCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideGetUnreadAlertCountUseCaseFactory implements Factory<ObserveUnreadAlertCountUseCase> {
  /**
   * The module instance whose provider method does the construction; the factory only resolves
   * inputs and checks the output.
   */
  private final MainActivityModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  /**
   * Provider for AlertRepositoryRx2, the same binding the module also uses for
   * RetrieveAlertsUseCase.
   */
  private final Provider<AlertRepositoryRx2> alertRepositoryProvider;

  public MainActivityModule_ProvideGetUnreadAlertCountUseCaseFactory(MainActivityModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<AlertRepositoryRx2> alertRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
  }

  @Override
  public ObserveUnreadAlertCountUseCase get() {
    // Both providers are resolved anew on every call, and a new use case is returned each time;
    // this class caches nothing.
    return provideGetUnreadAlertCountUseCase(module, schedulersProvider.get(), alertRepositoryProvider.get());
  }

  public static MainActivityModule_ProvideGetUnreadAlertCountUseCaseFactory create(
      MainActivityModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<AlertRepositoryRx2> alertRepositoryProvider) {
    return new MainActivityModule_ProvideGetUnreadAlertCountUseCaseFactory(module, schedulersProvider, alertRepositoryProvider);
  }

  /**
   * Static construction path usable without a factory. Preconditions.checkNotNull turns a null
   * from the module into a NullPointerException carrying the message below.
   */
  public static ObserveUnreadAlertCountUseCase provideGetUnreadAlertCountUseCase(
      MainActivityModule instance, ExecutionSchedulersRx2 executionSchedulers,
      AlertRepositoryRx2 alertRepository) {
    return Preconditions.checkNotNull(instance.provideGetUnreadAlertCountUseCase(executionSchedulers, alertRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
