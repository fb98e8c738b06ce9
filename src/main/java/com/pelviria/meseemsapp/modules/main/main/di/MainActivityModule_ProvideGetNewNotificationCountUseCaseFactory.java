/*
 * Supplies ObserveNewNotificationCountUseCase to the component. It holds the module with providers
 * for the schedulers and the notification repository; get resolves both and delegates to the
 * module's provider method through a static helper. The helper throws if the module returns null,
 * so callers never receive a null use case.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.main.ObserveNewNotificationCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideGetNewNotificationCountUseCaseFactory implements Factory<ObserveNewNotificationCountUseCase> {
  /**
   * The module instance whose provideGetNewNotificationCountUseCase method builds the result.
   */
  private final MainActivityModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  /**
   * Resolved lazily in get, not in the constructor, so the repository is not requested until a use
   * case is actually needed.
   */
  private final Provider<NotificationRepositoryRx2> notificationRepositoryProvider;

  public MainActivityModule_ProvideGetNewNotificationCountUseCaseFactory(MainActivityModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<NotificationRepositoryRx2> notificationRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public ObserveNewNotificationCountUseCase get() {
    // A fresh use case is built on each call from whatever the two providers return at that
    // moment; this class holds no cached result.
    return provideGetNewNotificationCountUseCase(module, schedulersProvider.get(), notificationRepositoryProvider.get());
  }

  public static MainActivityModule_ProvideGetNewNotificationCountUseCaseFactory create(
      MainActivityModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<NotificationRepositoryRx2> notificationRepositoryProvider) {
    return new MainActivityModule_ProvideGetNewNotificationCountUseCaseFactory(module, schedulersProvider, notificationRepositoryProvider);
  }

  public static ObserveNewNotificationCountUseCase provideGetNewNotificationCountUseCase(
      MainActivityModule instance, ExecutionSchedulersRx2 executionSchedulers,
      NotificationRepositoryRx2 notificationRepository) {
    return Preconditions.checkNotNull(instance.provideGetNewNotificationCountUseCase(executionSchedulers, notificationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
