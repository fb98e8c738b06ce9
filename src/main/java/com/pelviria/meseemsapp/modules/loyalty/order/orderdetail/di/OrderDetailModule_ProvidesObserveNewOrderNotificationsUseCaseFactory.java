/*
 * Builds an ObserveNewOrderNotificationsUseCase for Dagger by handing the stored OrderDetailModule
 * a schedulers object and a notification repository. get() takes one value from each provider on
 * every call and passes them to the static providesObserveNewOrderNotificationsUseCase helper,
 * which calls the module method. If the module method returns null, the helper's checkNotNull
 * throws a NullPointerException with the given message at this point. create() is a static
 * constructor with the same three arguments.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.di;

import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.ObserveNewOrderNotificationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderDetailModule_ProvidesObserveNewOrderNotificationsUseCaseFactory implements Factory<ObserveNewOrderNotificationsUseCase> {
  private final OrderDetailModule module;
  private final Provider<ExecutionSchedulersRx2> schedulersProvider;
  private final Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider;

  public OrderDetailModule_ProvidesObserveNewOrderNotificationsUseCaseFactory(OrderDetailModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.orderNotificationRepositoryProvider = orderNotificationRepositoryProvider;
  }

  @Override
  public ObserveNewOrderNotificationsUseCase get() {
    // The providers are resolved on each get(), so whether callers share one schedulers object or
    // repository depends on those bindings, not on this factory.
    return providesObserveNewOrderNotificationsUseCase(module, schedulersProvider.get(), orderNotificationRepositoryProvider.get());
  }

  public static OrderDetailModule_ProvidesObserveNewOrderNotificationsUseCaseFactory create(OrderDetailModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider) {
    return new OrderDetailModule_ProvidesObserveNewOrderNotificationsUseCaseFactory(module, schedulersProvider, orderNotificationRepositoryProvider);
  }

  public static ObserveNewOrderNotificationsUseCase providesObserveNewOrderNotificationsUseCase(OrderDetailModule instance, ExecutionSchedulersRx2 schedulers, OrderNotificationRepositoryRx2 orderNotificationRepository) {
    return Preconditions.checkNotNull(instance.providesObserveNewOrderNotificationsUseCase(schedulers, orderNotificationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
