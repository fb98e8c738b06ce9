/*
 * Supplies a RetrieveAlertsUseCase that MainActivityModule builds from execution schedulers, an
 * AlertRepositoryRx2 and an AccountApiService. The constructor or create() stores the module and
 * three providers. Each get() resolves every provider once and forwards the values to the static
 * providesRetrieveAlertsUseCase, which calls the module method and fails on a null result. No
 * instance is kept between calls.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RetrieveAlertsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesRetrieveAlertsUseCaseFactory implements Factory<RetrieveAlertsUseCase> {
  private final MainActivityModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<AlertRepositoryRx2> alertRepositoryProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  /**
   * Arguments are stored without checks, so a null provider or module shows up only as a
   * NullPointerException on the first get().
   */
  public MainActivityModule_ProvidesRetrieveAlertsUseCaseFactory(MainActivityModule module,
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
    // Providers are resolved in the order schedulers, alert repository, API service, which matches
    // the module method's parameter order.
    return providesRetrieveAlertsUseCase(module, schedulersProvider.get(), alertRepositoryProvider.get(), accountApiServiceProvider.get());
  }

  public static MainActivityModule_ProvidesRetrieveAlertsUseCaseFactory create(
      MainActivityModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<AlertRepositoryRx2> alertRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    return new MainActivityModule_ProvidesRetrieveAlertsUseCaseFactory(module, schedulersProvider, alertRepositoryProvider, accountApiServiceProvider);
  }

  public static RetrieveAlertsUseCase providesRetrieveAlertsUseCase(MainActivityModule instance,
      ExecutionSchedulersRx2 schedulers, AlertRepositoryRx2 alertRepository,
      AccountApiService service) {
    // Throws NullPointerException with the given message when the module returns null.
    return Preconditions.checkNotNull(instance.providesRetrieveAlertsUseCase(schedulers, alertRepository, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
