/*
 * Builds ObserveNotificationListUseCase on demand from a schedulers provider and a repository
 * provider, delegating to NotificationListModule. get() fetches both values and passes them to the
 * static helper, which calls the module and rejects null. Unlike the other use-case factories,
 * this one has no API service provider.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationList.di;

import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.ObserveNotificationListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationListModule_ProvideObserverNotificationListUseCaseFactory implements Factory<ObserveNotificationListUseCase> {
  private final NotificationListModule module;

  /**
   * Both providers are read only inside get(), so nothing is requested from AppComponent at
   * construction.
   */
  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<NotificationRepositoryRx2> notificationRepositoryRx2Provider;

  public NotificationListModule_ProvideObserverNotificationListUseCaseFactory(NotificationListModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<NotificationRepositoryRx2> notificationRepositoryRx2Provider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.notificationRepositoryRx2Provider = notificationRepositoryRx2Provider;
  }

  /**
   * This get() is uncached: each call reaches the providers again and builds a new use case. The
   * component's DoubleCheck wrapper limits it to one call per component.
   */
  @Override
  public ObserveNotificationListUseCase get() {
    return
        provideObserverNotificationListUseCase(
            module, schedulersProvider.get(), notificationRepositoryRx2Provider.get());
  }

  /**
   * The providers passed in must already be assigned, because create() stores their current
   * values.
   */
  public static NotificationListModule_ProvideObserverNotificationListUseCaseFactory create(NotificationListModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<NotificationRepositoryRx2> notificationRepositoryRx2Provider) {
    return 
        new NotificationListModule_ProvideObserverNotificationListUseCaseFactory(
            module, schedulersProvider, notificationRepositoryRx2Provider);
  }

  /**
   * Proxies {@link NotificationListModule#provideObserverNotificationListUseCase(ExecutionSchedulersRx2, NotificationRepositoryRx2)}.
   */
  public static ObserveNotificationListUseCase provideObserverNotificationListUseCase(NotificationListModule instance, ExecutionSchedulersRx2 schedulers, NotificationRepositoryRx2 notificationRepositoryRx2) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideObserverNotificationListUseCase(schedulers, notificationRepositoryRx2), "Cannot return null from a non-@Nullable @Provides method");
  }
}
