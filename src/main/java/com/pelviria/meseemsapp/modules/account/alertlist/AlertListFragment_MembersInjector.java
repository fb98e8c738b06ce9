/*
 * Fills the AlertListFragment's injected logger and presenter fields from two providers.
 * injectMembers takes a value from each provider on every call, logger first and then presenter.
 * It hands them to static setters that write the fragment's package-private fields directly, so
 * the fields need no setters on the fragment.
 */
package com.pelviria.meseemsapp.modules.account.alertlist;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.modules.account.alertlist.presenter.AlertListContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertListFragment_MembersInjector implements MembersInjector<AlertListFragment> {
  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  private final Provider<AlertListContract.Actions> presenterProvider;

  public AlertListFragment_MembersInjector(
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider,
      Provider<AlertListContract.Actions> presenterProvider) {
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Factory that takes the providers in the same order as the constructor: logger first, presenter
   * second.
   */
  public static MembersInjector<AlertListFragment> create(
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider,
      Provider<AlertListContract.Actions> presenterProvider) {
    return new AlertListFragment_MembersInjector(userActionsEventLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AlertListFragment instance) {
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectUserActionsEventLogger(
      AlertListFragment instance, AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }

  public static void injectPresenter(
      AlertListFragment instance, AlertListContract.Actions presenter) {
    instance.presenter = presenter;
  }
}
