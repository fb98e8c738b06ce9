/*
 * Supplies a NotificationSyncService by passing a RetrieveNotificationsUseCase into
 * MainActivityModule.providesNotificationSyncService. The factory holds the module and one
 * provider, resolves that provider only when get() is called, and guarantees a non-null result.
 * NotificationSyncService also appears among the presenter factory's dependencies.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.services.NotificationSyncService;
import com.pelviria.domain.usecases.account.RetrieveNotificationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesNotificationSyncServiceFactory implements Factory<NotificationSyncService> {
  private final MainActivityModule module;

  private final Provider<RetrieveNotificationsUseCase> retrieveNotificationsUseCaseProvider;

  public MainActivityModule_ProvidesNotificationSyncServiceFactory(MainActivityModule module,
      Provider<RetrieveNotificationsUseCase> retrieveNotificationsUseCaseProvider) {
    this.module = module;
    this.retrieveNotificationsUseCaseProvider = retrieveNotificationsUseCaseProvider;
  }

  @Override
  public NotificationSyncService get() {
    // Resolves the retrieve-notifications use case and calls the module fresh on every call. An
    // exception from the provider stops the module from being called.
    return providesNotificationSyncService(module, retrieveNotificationsUseCaseProvider.get());
  }

  public static MainActivityModule_ProvidesNotificationSyncServiceFactory create(
      MainActivityModule module,
      Provider<RetrieveNotificationsUseCase> retrieveNotificationsUseCaseProvider) {
    return new MainActivityModule_ProvidesNotificationSyncServiceFactory(module, retrieveNotificationsUseCaseProvider);
  }

  public static NotificationSyncService providesNotificationSyncService(MainActivityModule instance,
      RetrieveNotificationsUseCase retrieveNotificationsUseCase) {
    // Null from the module is turned into a NullPointerException carrying this message before
    // anything is returned.
    return Preconditions.checkNotNull(instance.providesNotificationSyncService(retrieveNotificationsUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
