/*
 * Supplies an AlertsSyncService by passing a RetrieveAlertsUseCase to
 * MainActivityModule.providesAlertsSyncService. Its single provider is stored at construction and
 * resolved on each get(). The result passes through a null check before returning.
 * AlertsSyncService is also one of the presenter factory's dependencies.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.services.AlertsSyncService;
import com.pelviria.domain.usecases.account.RetrieveAlertsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesAlertsSyncServiceFactory implements Factory<AlertsSyncService> {
  private final MainActivityModule module;

  private final Provider<RetrieveAlertsUseCase> retrieveAlertsUseCaseProvider;

  public MainActivityModule_ProvidesAlertsSyncServiceFactory(MainActivityModule module,
      Provider<RetrieveAlertsUseCase> retrieveAlertsUseCaseProvider) {
    this.module = module;
    this.retrieveAlertsUseCaseProvider = retrieveAlertsUseCaseProvider;
  }

  @Override
  public AlertsSyncService get() {
    // The retrieve-alerts use case is fetched anew and the module called again on every get(), so
    // this factory adds no caching.
    return providesAlertsSyncService(module, retrieveAlertsUseCaseProvider.get());
  }

  public static MainActivityModule_ProvidesAlertsSyncServiceFactory create(MainActivityModule module,
      Provider<RetrieveAlertsUseCase> retrieveAlertsUseCaseProvider) {
    return new MainActivityModule_ProvidesAlertsSyncServiceFactory(module, retrieveAlertsUseCaseProvider);
  }

  public static AlertsSyncService providesAlertsSyncService(MainActivityModule instance,
      RetrieveAlertsUseCase retrieveAlertsUseCase) {
    // A null from the module surfaces as a NullPointerException with this message instead of a
    // null service.
    return Preconditions.checkNotNull(instance.providesAlertsSyncService(retrieveAlertsUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
