/*
 * Supplies an UpdateAndLoadOrderListUseCase that MainActivityModule builds from execution
 * schedulers, an OrderRepositoryRx2, an OrderNotificationRepositoryRx2 and a LoyaltyApiService.
 * The constructor or create() fixes the module and four providers. Each get() resolves all four
 * providers afresh and forwards them to the static providesUpdateAndLoadOrderListUseCase, which
 * invokes the module method and refuses a null result. Nothing is kept between calls.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.UpdateAndLoadOrderListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesUpdateAndLoadOrderListUseCaseFactory implements Factory<UpdateAndLoadOrderListUseCase> {
  private final MainActivityModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<OrderRepositoryRx2> orderRepositoryProvider;

  private final Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider;

  private final Provider<LoyaltyApiService> loyaltyApiServiceProvider;

  /**
   * The parameter order here is schedulers, order repository, notification repository, API
   * service. create(), get() and the static helper follow the same order, so reordering one means
   * reordering all.
   */
  public MainActivityModule_ProvidesUpdateAndLoadOrderListUseCaseFactory(MainActivityModule module,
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
    // Java evaluates arguments left to right, so the loyalty API provider is resolved last. A
    // provider that throws ends the call before later providers are reached.
    return providesUpdateAndLoadOrderListUseCase(module, schedulersProvider.get(), orderRepositoryProvider.get(), orderNotificationRepositoryProvider.get(), loyaltyApiServiceProvider.get());
  }

  public static MainActivityModule_ProvidesUpdateAndLoadOrderListUseCaseFactory create(
      MainActivityModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<OrderRepositoryRx2> orderRepositoryProvider,
      Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider,
      Provider<LoyaltyApiService> loyaltyApiServiceProvider) {
    return new MainActivityModule_ProvidesUpdateAndLoadOrderListUseCaseFactory(module, schedulersProvider, orderRepositoryProvider, orderNotificationRepositoryProvider, loyaltyApiServiceProvider);
  }

  public static UpdateAndLoadOrderListUseCase providesUpdateAndLoadOrderListUseCase(
      MainActivityModule instance, ExecutionSchedulersRx2 schedulers,
      OrderRepositoryRx2 orderRepository,
      OrderNotificationRepositoryRx2 orderNotificationRepository, LoyaltyApiService service) {
    // The module method receives the API service last, whereas the UpdateOrderListUseCase factory
    // passes it second. A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesUpdateAndLoadOrderListUseCase(schedulers, orderRepository, orderNotificationRepository, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
