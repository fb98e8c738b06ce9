/*
 * Supplies UpdateAndLoadOrderListUseCase by passing four dependencies to the module's
 * providesUpdateAndLoadOrderListUseCase. The constructor only stores the module and the providers.
 * Each get() resolves all four providers, then delegates to the static helper, which rejects a
 * null result. The parameter order here is schedulers, order repository, notification repository,
 * API service. It differs from the update-only use case factory, which takes the API service
 * second. Since all four provider types are distinct, passing them in the wrong order fails to
 * compile rather than miswiring.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderlist.di;

import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.UpdateAndLoadOrderListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderListModule_ProvidesUpdateAndLoadOrderListUseCaseFactory implements Factory<UpdateAndLoadOrderListUseCase> {
  private final OrderListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<OrderRepositoryRx2> orderRepositoryProvider;

  private final Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider;

  private final Provider<LoyaltyApiService> loyaltyApiServiceProvider;

  public OrderListModule_ProvidesUpdateAndLoadOrderListUseCaseFactory(OrderListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<OrderRepositoryRx2> orderRepositoryProvider,
      Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider,
      Provider<LoyaltyApiService> loyaltyApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderNotificationRepositoryProvider = orderNotificationRepositoryProvider;
    this.loyaltyApiServiceProvider = loyaltyApiServiceProvider;
  }

  @Override
  public UpdateAndLoadOrderListUseCase get() {
    // Providers are resolved on every call and in the listed order. Any scoping or caching comes
    // from the providers themselves.
    return providesUpdateAndLoadOrderListUseCase(module, schedulersProvider.get(), orderRepositoryProvider.get(), orderNotificationRepositoryProvider.get(), loyaltyApiServiceProvider.get());
  }

  public static OrderListModule_ProvidesUpdateAndLoadOrderListUseCaseFactory create(OrderListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<OrderRepositoryRx2> orderRepositoryProvider,
      Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider,
      Provider<LoyaltyApiService> loyaltyApiServiceProvider) {
    // Builds a new factory on every call and keeps no shared instance.
    return new OrderListModule_ProvidesUpdateAndLoadOrderListUseCaseFactory(module, schedulersProvider, orderRepositoryProvider, orderNotificationRepositoryProvider, loyaltyApiServiceProvider);
  }

  public static UpdateAndLoadOrderListUseCase providesUpdateAndLoadOrderListUseCase(
      OrderListModule instance, ExecutionSchedulersRx2 schedulers,
      OrderRepositoryRx2 orderRepository,
      OrderNotificationRepositoryRx2 orderNotificationRepository,
      LoyaltyApiService loyaltyApiService) {
    // Throws a NullPointerException with this message when the module returns null. A usable
    // factory therefore never hands out a null use case.
    return Preconditions.checkNotNull(instance.providesUpdateAndLoadOrderListUseCase(schedulers, orderRepository, orderNotificationRepository, loyaltyApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
