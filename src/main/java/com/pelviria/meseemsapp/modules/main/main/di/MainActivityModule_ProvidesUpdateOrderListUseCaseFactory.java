/*
 * Supplies an UpdateOrderListUseCase that MainActivityModule builds from execution schedulers, a
 * LoyaltyApiService, an OrderRepositoryRx2 and an OrderNotificationRepositoryRx2. This use case
 * type is the one the OrderSyncService factory above takes. Each get() resolves all four providers
 * and passes them to the static providesUpdateOrderListUseCase, which calls the module and throws
 * on null. No result is cached here, so any sharing of one use case between consumers must come
 * from the providers or the module.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.UpdateOrderListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesUpdateOrderListUseCaseFactory implements Factory<UpdateOrderListUseCase> {
  private final MainActivityModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<LoyaltyApiService> loyaltyApiServiceProvider;

  private final Provider<OrderRepositoryRx2> orderRepositoryProvider;

  private final Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider;

  /**
   * Unlike the UpdateAndLoadOrderListUseCase factory, this one takes the API service provider
   * second, before both repositories. create(), get() and the static helper all keep this order.
   */
  public MainActivityModule_ProvidesUpdateOrderListUseCaseFactory(MainActivityModule module,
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
    // Java evaluates arguments left to right, so the loyalty API provider is resolved before
    // either repository provider.
    return providesUpdateOrderListUseCase(module, schedulersProvider.get(), loyaltyApiServiceProvider.get(), orderRepositoryProvider.get(), orderNotificationRepositoryProvider.get());
  }

  public static MainActivityModule_ProvidesUpdateOrderListUseCaseFactory create(
      MainActivityModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<LoyaltyApiService> loyaltyApiServiceProvider,
      Provider<OrderRepositoryRx2> orderRepositoryProvider,
      Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider) {
    return new MainActivityModule_ProvidesUpdateOrderListUseCaseFactory(module, schedulersProvider, loyaltyApiServiceProvider, orderRepositoryProvider, orderNotificationRepositoryProvider);
  }

  public static UpdateOrderListUseCase providesUpdateOrderListUseCase(MainActivityModule instance,
      ExecutionSchedulersRx2 schedulers, LoyaltyApiService service,
      OrderRepositoryRx2 orderRepository,
      OrderNotificationRepositoryRx2 orderNotificationRepository) {
    // checkNotNull returns the module's value unchanged, or throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesUpdateOrderListUseCase(schedulers, service, orderRepository, orderNotificationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
