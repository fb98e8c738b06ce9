/*
 * Dagger members injector for NotificationDetailsFragment: it holds providers for the analytics
 * logger and the presenter, and injectMembers takes one instance from each and writes it into the
 * fragment's fields. The static create factory and the static per-field inject methods assign the
 * fields directly without reflection, which is why those fields cannot be private.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationDetails;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.modules.account.notification.notificationDetails.presenter.NotificationDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationDetailsFragment_MembersInjector
    implements MembersInjector<NotificationDetailsFragment> {
  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  private final Provider<NotificationDetailsPresenter> presenterProvider;

  public NotificationDetailsFragment_MembersInjector(
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider,
      Provider<NotificationDetailsPresenter> presenterProvider) {
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotificationDetailsFragment> create(
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider,
      Provider<NotificationDetailsPresenter> presenterProvider) {
    return new NotificationDetailsFragment_MembersInjector(
        userActionsEventLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NotificationDetailsFragment instance) {
    // The logger is set before the presenter; whether each get returns a new or a shared instance
    // depends on the binding's scope.
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectUserActionsEventLogger(
      NotificationDetailsFragment instance, AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }

  public static void injectPresenter(
      NotificationDetailsFragment instance, NotificationDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
