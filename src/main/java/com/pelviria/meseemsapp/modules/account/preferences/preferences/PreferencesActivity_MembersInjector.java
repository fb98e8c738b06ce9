/*
 * Sets the preferences screen's presenter and analytics logger from two providers. injectMembers
 * resolves the presenter first and the logger second, with one get() each per call, and stores
 * them through the static setters. A component may also call those setters directly with values it
 * already holds.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.presenter.PreferencesContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the presenter and analytics logger into an already constructed PreferencesActivity.
 * The fields are written directly, so they cannot be private.
 */
public final class PreferencesActivity_MembersInjector implements MembersInjector<PreferencesActivity> {
  private final Provider<PreferencesContract.Actions> presenterProvider;

  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  public PreferencesActivity_MembersInjector(Provider<PreferencesContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
  }

  public static MembersInjector<PreferencesActivity> create(
      Provider<PreferencesContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    return new PreferencesActivity_MembersInjector(presenterProvider, userActionsEventLoggerProvider);
  }

  @Override
  public void injectMembers(PreferencesActivity instance) {
    // Every call resolves both providers again. Calling injectMembers twice can therefore put
    // different instances in the fields unless the providers cache them.
    injectPresenter(instance, presenterProvider.get());
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
  }

  public static void injectPresenter(PreferencesActivity instance, PreferencesContract.Actions presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserActionsEventLogger(PreferencesActivity instance,
      AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }
}
