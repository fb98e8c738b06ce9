/*
 * Supplies a RetrieveNotificationsUseCase from the module method
 * providesUpdateNotificationListUseCase, using execution schedulers, a NotificationRepositoryRx2
 * and an AccountApiService. get() resolves the three providers on every call and passes the values
 * to the static helper of the same name, which invokes the module and rejects null. The factory
 * holds only the module and its providers, so every result comes straight from the module.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RetrieveNotificationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The factory is bound by its type, RetrieveNotificationsUseCase, while its method names follow
 * the module method providesUpdateNotificationListUseCase.
 */
public final class MainActivityModule_ProvidesUpdateNotificationListUseCaseFactory implements Factory<RetrieveNotificationsUseCase> {
  private final MainActivityModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<NotificationRepositoryRx2> notificationRepositoryProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public MainActivityModule_ProvidesUpdateNotificationListUseCaseFactory(MainActivityModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<NotificationRepositoryRx2> notificationRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
  }

  @Override
  public RetrieveNotificationsUseCase get() {
    // Providers are resolved in this order: schedulers, then notification repository, then API
    // service, each once per get().
    return providesUpdateNotificationListUseCase(module, schedulersProvider.get(), notificationRepositoryProvider.get(), accountApiServiceProvider.get());
  }

  public static MainActivityModule_ProvidesUpdateNotificationListUseCaseFactory create(
      MainActivityModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<NotificationRepositoryRx2> notificationRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    return new MainActivityModule_ProvidesUpdateNotificationListUseCaseFactory(module, schedulersProvider, notificationRepositoryProvider, accountApiServiceProvider);
  }

  public static RetrieveNotificationsUseCase providesUpdateNotificationListUseCase(
      MainActivityModule instance, ExecutionSchedulersRx2 schedulers,
      NotificationRepositoryRx2 notificationRepository, AccountApiService service) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesUpdateNotificationListUseCase(schedulers, notificationRepository, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
