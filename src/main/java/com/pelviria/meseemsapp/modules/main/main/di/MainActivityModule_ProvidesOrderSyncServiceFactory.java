/*
 * Supplies an OrderSyncService that MainActivityModule builds from an UpdateOrderListUseCase and
 * an OrderRepositoryRx2. The use case is of the type the UpdateOrderListUseCase factory below
 * produces. get() draws one value from each stored Provider and passes them to the static
 * providesOrderSyncService, which calls the module and rejects a null result. Nothing is cached,
 * so every get() repeats the provider calls and the module call.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.services.OrderSyncService;
import com.pelviria.domain.usecases.loyalty.UpdateOrderListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesOrderSyncServiceFactory implements Factory<OrderSyncService> {
  private final MainActivityModule module;

  private final Provider<UpdateOrderListUseCase> updateOrderListUseCaseProvider;

  private final Provider<OrderRepositoryRx2> orderRepositoryProvider;

  public MainActivityModule_ProvidesOrderSyncServiceFactory(MainActivityModule module,
      Provider<UpdateOrderListUseCase> updateOrderListUseCaseProvider,
      Provider<OrderRepositoryRx2> orderRepositoryProvider) {
    this.module = module;
    this.updateOrderListUseCaseProvider = updateOrderListUseCaseProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderSyncService get() {
    // Java evaluates arguments left to right, so the use case provider is asked before the
    // repository provider.
    return providesOrderSyncService(module, updateOrderListUseCaseProvider.get(), orderRepositoryProvider.get());
  }

  public static MainActivityModule_ProvidesOrderSyncServiceFactory create(MainActivityModule module,
      Provider<UpdateOrderListUseCase> updateOrderListUseCaseProvider,
      Provider<OrderRepositoryRx2> orderRepositoryProvider) {
    return new MainActivityModule_ProvidesOrderSyncServiceFactory(module, updateOrderListUseCaseProvider, orderRepositoryProvider);
  }

  public static OrderSyncService providesOrderSyncService(MainActivityModule instance,
      UpdateOrderListUseCase updateOrderListUseCase, OrderRepositoryRx2 orderRepository) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // callers never receive null.
    return Preconditions.checkNotNull(instance.providesOrderSyncService(updateOrderListUseCase, orderRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
