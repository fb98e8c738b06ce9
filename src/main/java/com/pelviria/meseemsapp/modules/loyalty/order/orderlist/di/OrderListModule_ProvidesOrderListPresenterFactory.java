/*
 * Supplies the order list presenter (OrderListContract.Actions) to the dependency graph. The
 * factory keeps the module and two use-case providers. Each get() call resolves both providers
 * again and hands the results to the module's providesOrderListPresenter, so whether callers share
 * one presenter is decided by the providers and the component, not here. The static helper turns a
 * null result from the module into a NullPointerException with a fixed message. create is the
 * static way to build the factory from the same three inputs.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderlist.di;

import com.pelviria.domain.usecases.loyalty.ObserveUnreadOrderNotificationCountUseCase;
import com.pelviria.domain.usecases.loyalty.UpdateAndLoadOrderListUseCase;
import com.pelviria.meseemsapp.modules.loyalty.order.orderlist.OrderListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderListModule_ProvidesOrderListPresenterFactory implements Factory<OrderListContract.Actions> {
  private final OrderListModule module;

  private final Provider<UpdateAndLoadOrderListUseCase> updateAndLoadOrderListUseCaseProvider;

  private final Provider<ObserveUnreadOrderNotificationCountUseCase> observeUnreadOrderNotificationCountUseCaseProvider;

  public OrderListModule_ProvidesOrderListPresenterFactory(OrderListModule module,
      Provider<UpdateAndLoadOrderListUseCase> updateAndLoadOrderListUseCaseProvider,
      Provider<ObserveUnreadOrderNotificationCountUseCase> observeUnreadOrderNotificationCountUseCaseProvider) {
    this.module = module;
    this.updateAndLoadOrderListUseCaseProvider = updateAndLoadOrderListUseCaseProvider;
    this.observeUnreadOrderNotificationCountUseCaseProvider = observeUnreadOrderNotificationCountUseCaseProvider;
  }

  @Override
  public OrderListContract.Actions get() {
    // Both providers are asked on every call, in this order: the update-and-load use case first,
    // then the unread-count observer, matching the parameter order of the module method.
    return providesOrderListPresenter(module, updateAndLoadOrderListUseCaseProvider.get(), observeUnreadOrderNotificationCountUseCaseProvider.get());
  }

  public static OrderListModule_ProvidesOrderListPresenterFactory create(OrderListModule module,
      Provider<UpdateAndLoadOrderListUseCase> updateAndLoadOrderListUseCaseProvider,
      Provider<ObserveUnreadOrderNotificationCountUseCase> observeUnreadOrderNotificationCountUseCaseProvider) {
    return new OrderListModule_ProvidesOrderListPresenterFactory(module, updateAndLoadOrderListUseCaseProvider, observeUnreadOrderNotificationCountUseCaseProvider);
  }

  public static OrderListContract.Actions providesOrderListPresenter(OrderListModule instance,
      UpdateAndLoadOrderListUseCase updateAndLoadOrderListUseCase,
      ObserveUnreadOrderNotificationCountUseCase observeUnreadOrderNotificationCountUseCase) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, because that method is not declared nullable.
    return Preconditions.checkNotNull(instance.providesOrderListPresenter(updateAndLoadOrderListUseCase, observeUnreadOrderNotificationCountUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
