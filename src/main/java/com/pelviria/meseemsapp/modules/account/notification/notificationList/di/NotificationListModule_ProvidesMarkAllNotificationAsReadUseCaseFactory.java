/*
 * Builds MarkAllNotificationsAsReadUseCase on demand, delegating to NotificationListModule. Its
 * inputs are providers of schedulers, the notification repository and the account API service.
 * get() resolves the three providers in that order. The static helper then calls the module method
 * and rejects a null result. The module reorders the arguments and passes the API service before
 * the repository to the use-case constructor.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationList.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.MarkAllNotificationsAsReadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationListModule_ProvidesMarkAllNotificationAsReadUseCaseFactory implements Factory<MarkAllNotificationsAsReadUseCase> {
  private final NotificationListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  /**
   * The constructor takes the repository provider before the API service provider, matching the
   * module method and the component's create() call. The single-notification factories use the
   * opposite order.
   */
  private final Provider<NotificationRepositoryRx2> notificationRepositoryRx2Provider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public NotificationListModule_ProvidesMarkAllNotificationAsReadUseCaseFactory(NotificationListModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<NotificationRepositoryRx2> notificationRepositoryRx2Provider, Provider<AccountApiService> accountApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.notificationRepositoryRx2Provider = notificationRepositoryRx2Provider;
    this.accountApiServiceProvider = accountApiServiceProvider;
  }

  /**
   * Each call resolves schedulers, then repository, then API service, and builds a new use case.
   * Caching comes only from the DoubleCheck wrapper in the component.
   */
  @Override
  public MarkAllNotificationsAsReadUseCase get() {
    return
        providesMarkAllNotificationAsReadUseCase(
            module,
            schedulersProvider.get(),
            notificationRepositoryRx2Provider.get(),
            accountApiServiceProvider.get());
  }

  /**
   * create() keeps the constructor's order: schedulers, repository, then API service. The
   * component passes its fields in exactly this order.
   */
  public static NotificationListModule_ProvidesMarkAllNotificationAsReadUseCaseFactory create(NotificationListModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<NotificationRepositoryRx2> notificationRepositoryRx2Provider, Provider<AccountApiService> accountApiServiceProvider) {
    return 
        new NotificationListModule_ProvidesMarkAllNotificationAsReadUseCaseFactory(
            module, schedulersProvider, notificationRepositoryRx2Provider, accountApiServiceProvider);
  }

  /**
   * Proxies {@link NotificationListModule#providesMarkAllNotificationAsReadUseCase(ExecutionSchedulersRx2, NotificationRepositoryRx2, AccountApiService)}.
   */
  public static MarkAllNotificationsAsReadUseCase providesMarkAllNotificationAsReadUseCase(NotificationListModule instance, ExecutionSchedulersRx2 schedulers, NotificationRepositoryRx2 notificationRepositoryRx2, AccountApiService accountApiService) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesMarkAllNotificationAsReadUseCase(schedulers, notificationRepositoryRx2, accountApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
