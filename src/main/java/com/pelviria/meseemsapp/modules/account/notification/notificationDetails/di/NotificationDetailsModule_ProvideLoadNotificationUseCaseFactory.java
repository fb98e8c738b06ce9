/*
 * Produces a LoadNotificationUseCase on demand by taking schedulers and a repository from their
 * providers and passing them to NotificationDetailsModule. get() resolves both dependencies on
 * each call and forwards to the static helper, which can also be called directly by code that
 * already holds the values. A null result from the module becomes a NullPointerException.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationDetails.di;

import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.LoadNotificationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationDetailsModule_ProvideLoadNotificationUseCaseFactory
    implements Factory<LoadNotificationUseCase> {
  private final NotificationDetailsModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<NotificationRepositoryRx2> notificationRepositoryProvider;

  public NotificationDetailsModule_ProvideLoadNotificationUseCaseFactory(
      NotificationDetailsModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<NotificationRepositoryRx2> notificationRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  /**
   * No caching happens here, so each call builds a new use case; the component wraps this factory
   * in DoubleCheck to get a single shared instance.
   */
  @Override
  public LoadNotificationUseCase get() {
    // Schedulers are fetched before the repository, following the module method's parameter order.
    return provideLoadNotificationUseCase(
        module, schedulersProvider.get(), notificationRepositoryProvider.get());
  }

  public static NotificationDetailsModule_ProvideLoadNotificationUseCaseFactory create(
      NotificationDetailsModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<NotificationRepositoryRx2> notificationRepositoryProvider) {
    return new NotificationDetailsModule_ProvideLoadNotificationUseCaseFactory(
        module, schedulersProvider, notificationRepositoryProvider);
  }

  /**
   * Lets the module method be called without a factory instance; checkNotNull throws with the
   * message below if the module returns null.
   */
  public static LoadNotificationUseCase provideLoadNotificationUseCase(
      NotificationDetailsModule instance,
      ExecutionSchedulersRx2 schedulers,
      NotificationRepositoryRx2 notificationRepository) {
    return Preconditions.checkNotNull(
        instance.provideLoadNotificationUseCase(schedulers, notificationRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
