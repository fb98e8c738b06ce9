/*
 * Builds a RetrieveNotificationsUseCase for Dagger from three dependencies: an
 * ExecutionSchedulersRx2, a NotificationRepositoryRx2 and an AccountApiService. The static create
 * method stores the module and the three providers once. Each get call then reads all three
 * providers and hands the values to the static helper. The helper calls NotificationModule's
 * provides method and rejects a null result.
 */
package com.pelviria.meseemsapp.services.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RetrieveNotificationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvidesRetrieveNotificationsUseCaseFactory implements Factory<RetrieveNotificationsUseCase> {
  private final NotificationModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<NotificationRepositoryRx2> notificationRepositoryProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public NotificationModule_ProvidesRetrieveNotificationsUseCaseFactory(
      NotificationModule module,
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
    // Nothing is cached here, so every get call reads each provider again and runs the module
    // method again. Whether callers share one use case depends on how the component scopes this
    // factory.
    return providesRetrieveNotificationsUseCase(module, schedulersProvider.get(), notificationRepositoryProvider.get(), accountApiServiceProvider.get());
  }

  public static NotificationModule_ProvidesRetrieveNotificationsUseCaseFactory create(
      NotificationModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<NotificationRepositoryRx2> notificationRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    return new NotificationModule_ProvidesRetrieveNotificationsUseCaseFactory(module, schedulersProvider, notificationRepositoryProvider, accountApiServiceProvider);
  }

  /**
   * Because this method is public and static, a component can call the module method directly with
   * dependencies it already holds, without going through the Provider fields.
   */
  public static RetrieveNotificationsUseCase providesRetrieveNotificationsUseCase(
      NotificationModule instance,
      ExecutionSchedulersRx2 schedulers,
      NotificationRepositoryRx2 notificationRepository,
      AccountApiService accountApiService) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so a null use case never reaches an injection site.
    return Preconditions.checkNotNull(instance.providesRetrieveNotificationsUseCase(schedulers, notificationRepository, accountApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
