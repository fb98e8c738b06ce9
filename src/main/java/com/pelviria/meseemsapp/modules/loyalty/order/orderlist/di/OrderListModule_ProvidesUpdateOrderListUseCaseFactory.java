/*
 * Supplies UpdateOrderListUseCase from the module's providesUpdateOrderListUseCase, using the same
 * four dependency types as the update-and-load factory but in a different order: schedulers, API
 * service, order repository, notification repository. get() resolves every provider again on each
 * call and routes the values through the static helper. That helper throws a NullPointerException
 * if the module returns null. create and the constructor only store their arguments.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderlist.di;

import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.UpdateOrderListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderListModule_ProvidesUpdateOrderListUseCaseFactory implements Factory<UpdateOrderListUseCase> {
  private final OrderListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<LoyaltyApiService> loyaltyApiServiceProvider;

  private final Provider<OrderRepositoryRx2> orderRepositoryProvider;

  private final Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider;

  public OrderListModule_ProvidesUpdateOrderListUseCaseFactory(OrderListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<LoyaltyApiService> loyaltyApiServiceProvider,
      Provider<OrderRepositoryRx2> orderRepositoryProvider,
      Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.loyaltyApiServiceProvider = loyaltyApiServiceProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderNotificationRepositoryProvider = orderNotificationRepositoryProvider;
  }

  @Override
  public UpdateOrderListUseCase get() {
    // The order of provider calls follows the module signature, so the API service is resolved
    // second here.
    return providesUpdateOrderListUseCase(module, schedulersProvider.get(), loyaltyApiServiceProvider.get(), orderRepositoryProvider.get(), orderNotificationRepositoryProvider.get());
  }

  public static OrderListModule_ProvidesUpdateOrderListUseCaseFactory create(OrderListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<LoyaltyApiService> loyaltyApiServiceProvider,
      Provider<OrderRepositoryRx2> orderRepositoryProvider,
      Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider) {
    // Each call creates a new factory. The constructor stores the providers without resolving
    // them, so nothing is built until get() runs.
    return new OrderListModule_ProvidesUpdateOrderListUseCaseFactory(module, schedulersProvider, loyaltyApiServiceProvider, orderRepositoryProvider, orderNotificationRepositoryProvider);
  }

  public static UpdateOrderListUseCase providesUpdateOrderListUseCase(OrderListModule instance,
      ExecutionSchedulersRx2 schedulers, LoyaltyApiService loyaltyApiService,
      OrderRepositoryRx2 orderRepository,
      OrderNotificationRepositoryRx2 orderNotificationRepository) {
    // A null from the module becomes a NullPointerException carrying this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.providesUpdateOrderListUseCase(schedulers, loyaltyApiService, orderRepository, orderNotificationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
