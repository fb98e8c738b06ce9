/*
 * Builds an UpdateOrderListUseCase for Dagger from four providers: schedulers, a loyalty API
 * service, an order repository and an order-notification repository. The constructor, or create,
 * captures the module and the providers. On each get call, every provider is read in turn and the
 * values go to the static helper, which invokes NotificationModule's provides method. The helper
 * throws if that method returns null, so callers of get never receive null.
 */
package com.pelviria.meseemsapp.services.di;

import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.UpdateOrderListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvidesUpdateOrderListUseCaseFactory implements Factory<UpdateOrderListUseCase> {
  private final NotificationModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<LoyaltyApiService> loyaltyApiServiceProvider;

  private final Provider<OrderRepositoryRx2> orderRepositoryProvider;

  private final Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider;

  public NotificationModule_ProvidesUpdateOrderListUseCaseFactory(NotificationModule module,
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
    // The values are passed by position in the helper's parameter order: schedulers, loyalty API,
    // order repository, then order-notification repository. Each one is fetched fresh on this
    // call.
    return providesUpdateOrderListUseCase(module, schedulersProvider.get(), loyaltyApiServiceProvider.get(), orderRepositoryProvider.get(), orderNotificationRepositoryProvider.get());
  }

  /**
   * create only wraps the constructor and does no other work, so a component can build this
   * factory with the providers it already holds.
   */
  public static NotificationModule_ProvidesUpdateOrderListUseCaseFactory create(
      NotificationModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<LoyaltyApiService> loyaltyApiServiceProvider,
      Provider<OrderRepositoryRx2> orderRepositoryProvider,
      Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryProvider) {
    return new NotificationModule_ProvidesUpdateOrderListUseCaseFactory(module, schedulersProvider, loyaltyApiServiceProvider, orderRepositoryProvider, orderNotificationRepositoryProvider);
  }

  /**
   * The helper is public and static, which lets generated code call the module method directly
   * with instances and skip the Provider indirection.
   */
  public static UpdateOrderListUseCase providesUpdateOrderListUseCase(NotificationModule instance,
      ExecutionSchedulersRx2 schedulers, LoyaltyApiService loyaltyApiService,
      OrderRepositoryRx2 orderRepository,
      OrderNotificationRepositoryRx2 orderNotificationRepository) {
    // If the module returns null, checkNotNull throws a NullPointerException with the given
    // message rather than letting the null pass through.
    return Preconditions.checkNotNull(instance.providesUpdateOrderListUseCase(schedulers, loyaltyApiService, orderRepository, orderNotificationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
