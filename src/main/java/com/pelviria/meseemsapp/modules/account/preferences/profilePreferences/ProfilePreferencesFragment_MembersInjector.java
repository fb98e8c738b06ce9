/*
 * Sets a ProfilePreferencesFragment's presenter and analytics logger fields from two providers.
 * injectMembers asks each provider for a value when it runs and writes it through the static
 * inject methods. Other code, such as DaggerProfilePreferencesComponent, calls those static
 * methods directly with values it already holds.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.presenter.ProfilePreferencesContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePreferencesFragment_MembersInjector implements MembersInjector<ProfilePreferencesFragment> {
  private final Provider<ProfilePreferencesContract.Actions> presenterProvider;

  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  public ProfilePreferencesFragment_MembersInjector(
      Provider<ProfilePreferencesContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
  }

  public static MembersInjector<ProfilePreferencesFragment> create(
      Provider<ProfilePreferencesContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    return new ProfilePreferencesFragment_MembersInjector(
        presenterProvider, userActionsEventLoggerProvider);
  }

  @Override
  public void injectMembers(ProfilePreferencesFragment instance) {
    // No value is kept here between calls, so whether the fragment gets a new or a shared object
    // depends only on what each provider's get returns.
    injectPresenter(instance, presenterProvider.get());
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
  }

  public static void injectPresenter(
      ProfilePreferencesFragment instance,
      ProfilePreferencesContract.Actions presenter) {
    // This is a direct assignment from another class, so the fragment field must not be private
    // and must stay visible within this package.
    instance.presenter = presenter;
  }

  public static void injectUserActionsEventLogger(
      ProfilePreferencesFragment instance,
      AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }
}
