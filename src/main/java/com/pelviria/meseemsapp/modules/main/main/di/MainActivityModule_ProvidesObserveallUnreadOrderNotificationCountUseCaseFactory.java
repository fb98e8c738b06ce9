/*
 * Builds an ObserveAllUnreadOrderNotificationCountUseCase from an ExecutionSchedulersRx2 and an
 * OrderNotificationRepositoryRx2 via the module method
 * providesObserveallUnreadOrderNotificationCountUseCase. Unlike the session-based factories in
 * this package, its second dependency is the order-notification repository. Providers are stored
 * at construction, resolved in argument order on each get(), and the result is null-checked. This
 * use case type is also taken by the presenter factory.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.ObserveAllUnreadOrderNotificationCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesObserveallUnreadOrderNotificationCountUseCaseFactory implements Factory<ObserveAllUnreadOrderNotificationCountUseCase> {
  private final MainActivityModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  /**
   * Provider of the repository the use case reads order notifications from. It is stored
   * unresolved, like the schedulers provider, and queried only inside get().
   */
  private final Provider<OrderNotificationRepositoryRx2> ordernotificationRepositoryProvider;

  public MainActivityModule_ProvidesObserveallUnreadOrderNotificationCountUseCaseFactory(
      MainActivityModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<OrderNotificationRepositoryRx2> ordernotificationRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.ordernotificationRepositoryProvider = ordernotificationRepositoryProvider;
  }

  @Override
  public ObserveAllUnreadOrderNotificationCountUseCase get() {
    // Schedulers are fetched first, then the repository, and the module is invoked again on every
    // call. No instance is cached between calls.
    return providesObserveallUnreadOrderNotificationCountUseCase(module, schedulersProvider.get(), ordernotificationRepositoryProvider.get());
  }

  public static MainActivityModule_ProvidesObserveallUnreadOrderNotificationCountUseCaseFactory create(
      MainActivityModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<OrderNotificationRepositoryRx2> ordernotificationRepositoryProvider) {
    return new MainActivityModule_ProvidesObserveallUnreadOrderNotificationCountUseCaseFactory(module, schedulersProvider, ordernotificationRepositoryProvider);
  }

  public static ObserveAllUnreadOrderNotificationCountUseCase providesObserveallUnreadOrderNotificationCountUseCase(
      MainActivityModule instance, ExecutionSchedulersRx2 schedulers,
      OrderNotificationRepositoryRx2 ordernotificationRepository) {
    // When the module returns null, checkNotNull throws a NullPointerException with this message,
    // so callers always get a non-null use case.
    return Preconditions.checkNotNull(instance.providesObserveallUnreadOrderNotificationCountUseCase(schedulers, ordernotificationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
