/*
 * Writes the fragment's two @Inject fields. The fields have no access modifier, so this class, in
 * the same package, assigns them directly. injectMembers takes one value from each provider per
 * call, logger first and then presenter. The static helpers let a component assign values it
 * obtained itself without building an injector.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderdetail;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailFragment_MembersInjector
    implements MembersInjector<OrderDetailFragment> {
  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;
  private final Provider<OrderDetailContract.Actions> presenterProvider;

  public OrderDetailFragment_MembersInjector(
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider,
      Provider<OrderDetailContract.Actions> presenterProvider) {
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderDetailFragment> create(
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider,
      Provider<OrderDetailContract.Actions> presenterProvider) {
    return new OrderDetailFragment_MembersInjector(userActionsEventLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailFragment instance) {
    // If the presenter provider throws, the logger has already been assigned while the presenter
    // stays unset.
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectUserActionsEventLogger(OrderDetailFragment instance,
      AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }

  public static void injectPresenter(OrderDetailFragment instance,
      OrderDetailContract.Actions presenter) {
    instance.presenter = presenter;
  }
}
