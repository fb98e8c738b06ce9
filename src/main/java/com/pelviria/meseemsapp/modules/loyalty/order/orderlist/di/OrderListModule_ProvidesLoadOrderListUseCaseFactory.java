/*
 * Dagger factory for LoadOrderListUseCase. It holds the module and the providers for the
 * schedulers and both repositories. Each get pulls the current dependencies from those providers
 * and passes them to the module's providesLoadOrderListUseCase. The null check sits in the static
 * method, so get and direct callers of that method share it.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderlist.di;

import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.LoadOrderListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderListModule_ProvidesLoadOrderListUseCaseFactory implements Factory<LoadOrderListUseCase> {
  private final OrderListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<OrderRepositoryRx2> orderRepositoryProvider;

  private final Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider;

  public OrderListModule_ProvidesLoadOrderListUseCaseFactory(
      OrderListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<OrderRepositoryRx2> orderRepositoryProvider,
      Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderNotificationRepositoryProvider = orderNotificationRepositoryProvider;
  }

  /**
   * Nothing is cached here: every call builds a new use case unless a component wraps this factory
   * in DoubleCheck.
   */
  @Override
  public LoadOrderListUseCase get() {
    return providesLoadOrderListUseCase(
        module,
        schedulersProvider.get(),
        orderRepositoryProvider.get(),
        orderNotificationRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor; it takes and stores the same arguments.
   */
  public static OrderListModule_ProvidesLoadOrderListUseCaseFactory create(
      OrderListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<OrderRepositoryRx2> orderRepositoryProvider,
      Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider) {
    return new OrderListModule_ProvidesLoadOrderListUseCaseFactory(
        module, schedulersProvider, orderRepositoryProvider, orderNotificationRepositoryProvider);
  }

  public static LoadOrderListUseCase providesLoadOrderListUseCase(
      OrderListModule instance,
      ExecutionSchedulersRx2 schedulers,
      OrderRepositoryRx2 orderRepository,
      OrderNotificationRepositoryRx2 orderNotificationRepository) {
    // A null from the module method raises a NullPointerException with this message instead of
    // reaching consumers.
    return Preconditions.checkNotNull(
        instance.providesLoadOrderListUseCase(
            schedulers, orderRepository, orderNotificationRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
