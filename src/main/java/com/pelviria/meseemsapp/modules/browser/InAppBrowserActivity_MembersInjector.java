/*
 * Dagger members injector for the activity's analytics logger and presenter fields. Each
 * injectMembers call takes one value from each provider and writes it straight into the field.
 * Direct field writes need the activity in the same package, which is why those fields are not
 * private. The static inject methods let a component set a single field without building an
 * injector.
 */
package com.pelviria.meseemsapp.modules.browser;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.modules.browser.presenter.InAppBrowserContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppBrowserActivity_MembersInjector implements MembersInjector<InAppBrowserActivity> {
  /**
   * Providers are held instead of instances, so values are resolved only when injectMembers runs.
   */
  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  private final Provider<InAppBrowserContract.Actions> presenterProvider;

  public InAppBrowserActivity_MembersInjector(
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider,
      Provider<InAppBrowserContract.Actions> presenterProvider) {
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InAppBrowserActivity> create(
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider,
      Provider<InAppBrowserContract.Actions> presenterProvider) {
    return new InAppBrowserActivity_MembersInjector(userActionsEventLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InAppBrowserActivity instance) {
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectUserActionsEventLogger(
      InAppBrowserActivity instance, AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }

  public static void injectPresenter(
      InAppBrowserActivity instance, InAppBrowserContract.Actions presenter) {
    instance.presenter = presenter;
  }
}
