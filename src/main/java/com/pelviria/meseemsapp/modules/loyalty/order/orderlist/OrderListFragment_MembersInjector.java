/*
 * Dagger members injector that fills the two @Inject fields of OrderListFragment. injectMembers
 * takes one instance from each provider per call and assigns the presenter first, then the event
 * logger. Both go through static helpers that write the fields directly, which requires those
 * fields to be visible within the package rather than private. create is a static constructor.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderlist;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<OrderListContract.Actions> presenterProvider;

  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  public OrderListFragment_MembersInjector(
      Provider<OrderListContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
  }

  public static MembersInjector<OrderListFragment> create(
      Provider<OrderListContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    return new OrderListFragment_MembersInjector(presenterProvider, userActionsEventLoggerProvider);
  }

  @Override
  public void injectMembers(OrderListFragment instance) {
    // The providers are queried on every injection, so each fragment receives whatever instance
    // its binding yields at that time.
    injectPresenter(instance, presenterProvider.get());
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
  }

  public static void injectPresenter(OrderListFragment instance, OrderListContract.Actions presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserActionsEventLogger(OrderListFragment instance,
      AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }
}
