/*
 * Builds RetrieveNotificationsUseCase on demand, delegating to NotificationListModule. Its inputs
 * are providers of schedulers, the account API service and the notification repository. get()
 * resolves the three providers and passes the values to the static helper, which calls the module
 * method and rejects a null result. The module then hands the repository before the API service to
 * the use-case constructor. The field order matches the mark-one-as-read factory.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationList.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RetrieveNotificationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationListModule_ProvidesRetrieveNotificationsUseCaseFactory implements Factory<RetrieveNotificationsUseCase> {
  private final NotificationListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  /**
   * The API service provider is held before the repository provider, matching the module method's
   * parameter order.
   */
  private final Provider<AccountApiService> accountApiServiceProvider;

  private final Provider<NotificationRepositoryRx2> notificationRepositoryRx2Provider;

  public NotificationListModule_ProvidesRetrieveNotificationsUseCaseFactory(NotificationListModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<AccountApiService> accountApiServiceProvider, Provider<NotificationRepositoryRx2> notificationRepositoryRx2Provider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
    this.notificationRepositoryRx2Provider = notificationRepositoryRx2Provider;
  }

  /**
   * Each call resolves all three providers and builds a fresh use case. Only the component's
   * DoubleCheck wrapper makes the result a single shared instance.
   */
  @Override
  public RetrieveNotificationsUseCase get() {
    return
        providesRetrieveNotificationsUseCase(
            module,
            schedulersProvider.get(),
            accountApiServiceProvider.get(),
            notificationRepositoryRx2Provider.get());
  }

  /**
   * Arguments must follow the constructor's order: schedulers, API service, then repository.
   */
  public static NotificationListModule_ProvidesRetrieveNotificationsUseCaseFactory create(NotificationListModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<AccountApiService> accountApiServiceProvider, Provider<NotificationRepositoryRx2> notificationRepositoryRx2Provider) {
    return 
        new NotificationListModule_ProvidesRetrieveNotificationsUseCaseFactory(
            module, schedulersProvider, accountApiServiceProvider, notificationRepositoryRx2Provider);
  }

  /**
   * Proxies {@link NotificationListModule#providesRetrieveNotificationsUseCase(ExecutionSchedulersRx2, AccountApiService, NotificationRepositoryRx2)}.
   */
  public static RetrieveNotificationsUseCase providesRetrieveNotificationsUseCase(NotificationListModule instance, ExecutionSchedulersRx2 schedulers, AccountApiService accountApiService, NotificationRepositoryRx2 notificationRepositoryRx2) {
    // A null from the module method throws NullPointerException carrying this message instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(
        instance.providesRetrieveNotificationsUseCase(
            schedulers, accountApiService, notificationRepositoryRx2),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
