/*
 * Supplies an ObserveNewNotificationCountUseCase by resolving Rx2 schedulers and a
 * NotificationRepositoryRx2 on every get() call and passing them to
 * ProfileModule.providesObserveNewNotificationCountUseCase. The provider fields are read only at
 * get() time, so the use case is built afresh for each request unless the module returns a shared
 * object.
 */
package com.pelviria.meseemsapp.modules.main.home.profile.di;

import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.main.ObserveNewNotificationCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvidesObserveNewNotificationCountUseCaseFactory implements Factory<ObserveNewNotificationCountUseCase> {
  private final ProfileModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<NotificationRepositoryRx2> notificationRepositoryProvider;

  public ProfileModule_ProvidesObserveNewNotificationCountUseCaseFactory(ProfileModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<NotificationRepositoryRx2> notificationRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public ObserveNewNotificationCountUseCase get() {
    // Schedulers are fetched first, then the repository; if either provider throws, the module is
    // never called.
    return providesObserveNewNotificationCountUseCase(module, schedulersProvider.get(), notificationRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; null arguments are not checked here and surface only when get()
   * runs.
   */
  public static ProfileModule_ProvidesObserveNewNotificationCountUseCaseFactory create(
      ProfileModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<NotificationRepositoryRx2> notificationRepositoryProvider) {
    return new ProfileModule_ProvidesObserveNewNotificationCountUseCaseFactory(module, schedulersProvider, notificationRepositoryProvider);
  }

  public static ObserveNewNotificationCountUseCase providesObserveNewNotificationCountUseCase(
      ProfileModule instance, ExecutionSchedulersRx2 schedulers,
      NotificationRepositoryRx2 notificationRepositoryRx2) {
    // The module's result is passed through unchanged unless it is null, in which case a
    // NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.providesObserveNewNotificationCountUseCase(schedulers, notificationRepositoryRx2), "Cannot return null from a non-@Nullable @Provides method");
  }
}
