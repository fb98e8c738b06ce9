/*
 * Fills the two @Inject fields of NotificationListFragment from two Providers. injectMembers takes
 * one instance from each provider per call and assigns it through the static helpers. Those
 * helpers write the fragment's package-visible fields directly, so a caller that already holds the
 * instances can also use them without any providers.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationList;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.modules.account.notification.notificationList.presenter.NotificationListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationListFragment_MembersInjector implements MembersInjector<NotificationListFragment> {
  private final Provider<NotificationListContract.Actions> presenterProvider;

  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  public NotificationListFragment_MembersInjector(
      Provider<NotificationListContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
  }

  public static MembersInjector<NotificationListFragment> create(
      Provider<NotificationListContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    return new NotificationListFragment_MembersInjector(
        presenterProvider, userActionsEventLoggerProvider);
  }

  @Override
  public void injectMembers(NotificationListFragment instance) {
    // A fresh get() on each call, so whether the same presenter instance comes back depends on how
    // the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
  }

  public static void injectPresenter(
      NotificationListFragment instance, NotificationListContract.Actions presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserActionsEventLogger(
      NotificationListFragment instance, AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }
}
