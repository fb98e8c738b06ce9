/*
 * Dagger factory for ObserveUnreadOrderNotificationCountUseCase, which DaggerOrderListComponent
 * wraps in DoubleCheck so the component keeps a single instance. get pulls the schedulers and the
 * notification repository from their providers and calls the module through the static helper.
 * That helper rejects a null result.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderlist.di;

import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.ObserveUnreadOrderNotificationCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderListModule_ProvidesObserveUnreadOrderNotificationCountUseCaseFactory
    implements Factory<ObserveUnreadOrderNotificationCountUseCase> {
  private final OrderListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider;

  public OrderListModule_ProvidesObserveUnreadOrderNotificationCountUseCaseFactory(
      OrderListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.orderNotificationRepositoryProvider = orderNotificationRepositoryProvider;
  }

  /**
   * Dependencies are requested anew on every call; caching is left to whoever wraps this factory.
   */
  @Override
  public ObserveUnreadOrderNotificationCountUseCase get() {
    return providesObserveUnreadOrderNotificationCountUseCase(
        module, schedulersProvider.get(), orderNotificationRepositoryProvider.get());
  }

  public static OrderListModule_ProvidesObserveUnreadOrderNotificationCountUseCaseFactory create(
      OrderListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider) {
    return new OrderListModule_ProvidesObserveUnreadOrderNotificationCountUseCaseFactory(
        module, schedulersProvider, orderNotificationRepositoryProvider);
  }

  public static ObserveUnreadOrderNotificationCountUseCase
      providesObserveUnreadOrderNotificationCountUseCase(
          OrderListModule instance,
          ExecutionSchedulersRx2 schedulers,
          OrderNotificationRepositoryRx2 orderNotificationRepository) {
    // A null from the module method raises a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.providesObserveUnreadOrderNotificationCountUseCase(
            schedulers, orderNotificationRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
