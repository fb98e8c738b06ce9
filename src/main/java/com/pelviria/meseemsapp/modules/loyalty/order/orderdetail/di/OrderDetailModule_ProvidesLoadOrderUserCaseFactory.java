package com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.di;

import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.LoadOrderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates LoadOrderUseCase from the module on each get() without caching. Scoping comes from the
 * DoubleCheck wrapper in the component.
 */
public final class OrderDetailModule_ProvidesLoadOrderUserCaseFactory
    implements Factory<LoadOrderUseCase> {
  private final OrderDetailModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<OrderRepositoryRx2> orderRepositoryProvider;

  private final Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider;

  public OrderDetailModule_ProvidesLoadOrderUserCaseFactory(
      OrderDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<OrderRepositoryRx2> orderRepositoryProvider,
      Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderNotificationRepositoryProvider = orderNotificationRepositoryProvider;
  }

  @Override
  public LoadOrderUseCase get() {
    // Schedulers, the order repository and the notification repository are fetched from their
    // providers on every call, in the module method's parameter order.
    return providesLoadOrderUserCase(
        module,
        schedulersProvider.get(),
        orderRepositoryProvider.get(),
        orderNotificationRepositoryProvider.get());
  }

  public static OrderDetailModule_ProvidesLoadOrderUserCaseFactory create(
      OrderDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<OrderRepositoryRx2> orderRepositoryProvider,
      Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider) {
    return new OrderDetailModule_ProvidesLoadOrderUserCaseFactory(
        module, schedulersProvider, orderRepositoryProvider, orderNotificationRepositoryProvider);
  }

  /**
   * Delegates to the module instance, whose orderId is passed into the use case. A null result
   * throws NullPointerException.
   */
  public static LoadOrderUseCase providesLoadOrderUserCase(
      OrderDetailModule instance,
      ExecutionSchedulersRx2 schedulers,
      OrderRepositoryRx2 orderRepositoryRx2,
      OrderNotificationRepositoryRx2 orderNotificationRepositoryRx2) {
    return Preconditions.checkNotNull(
        instance.providesLoadOrderUserCase(
            schedulers, orderRepositoryRx2, orderNotificationRepositoryRx2),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
