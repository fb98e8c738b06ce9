/*
 * Builds MarkNotificationAsReadUseCase on demand, delegating to NotificationListModule. Its inputs
 * are providers of schedulers, the account API service and the notification repository. get()
 * resolves the providers in that order and passes the values to the static helper, which calls the
 * module and rejects null. The module then passes the repository before the API service to the
 * use-case constructor, the reverse of the order held here.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationList.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.MarkNotificationAsReadUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationListModule_ProvidesMarkNotificationAsReadUseCaseFactory implements Factory<MarkNotificationAsReadUseCase> {
  private final NotificationListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  /**
   * Here the API service provider comes before the repository provider, the opposite of the
   * mark-all factory. Each create() call must follow its own factory's order.
   */
  private final Provider<AccountApiService> accountApiServiceProvider;

  private final Provider<NotificationRepositoryRx2> notificationRepositoryRx2Provider;

  public NotificationListModule_ProvidesMarkNotificationAsReadUseCaseFactory(NotificationListModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<AccountApiService> accountApiServiceProvider, Provider<NotificationRepositoryRx2> notificationRepositoryRx2Provider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
    this.notificationRepositoryRx2Provider = notificationRepositoryRx2Provider;
  }

  /**
   * Every call builds a new use case. The component wraps this factory in DoubleCheck, so it runs
   * once per component instance.
   */
  @Override
  public MarkNotificationAsReadUseCase get() {
    return
        providesMarkNotificationAsReadUseCase(
            module,
            schedulersProvider.get(),
            accountApiServiceProvider.get(),
            notificationRepositoryRx2Provider.get());
  }

  /**
   * create() keeps the constructor's order: schedulers, API service, then repository.
   */
  public static NotificationListModule_ProvidesMarkNotificationAsReadUseCaseFactory create(NotificationListModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<AccountApiService> accountApiServiceProvider, Provider<NotificationRepositoryRx2> notificationRepositoryRx2Provider) {
    return 
        new NotificationListModule_ProvidesMarkNotificationAsReadUseCaseFactory(
            module, schedulersProvider, accountApiServiceProvider, notificationRepositoryRx2Provider);
  }

  /**
   * Proxies {@link NotificationListModule#providesMarkNotificationAsReadUseCase(ExecutionSchedulersRx2, AccountApiService, NotificationRepositoryRx2)}.
   */
  public static MarkNotificationAsReadUseCase providesMarkNotificationAsReadUseCase(NotificationListModule instance, ExecutionSchedulersRx2 schedulers, AccountApiService accountApiService, NotificationRepositoryRx2 notificationRepositoryRx2) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesMarkNotificationAsReadUseCase(schedulers, accountApiService, notificationRepositoryRx2), "Cannot return null from a non-@Nullable @Provides method");
  }
}
