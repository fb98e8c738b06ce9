/*
 * Fills the fragment's two injected fields. injectMembers asks each provider for a value and hands
 * it to the matching static setter, which assigns the field directly; that is why those fields are
 * package-visible rather than private.
 */
package com.pelviria.meseemsapp.modules.social.profilesList;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilesListFragment_MembersInjector implements MembersInjector<ProfilesListFragment> {
  private final Provider<ProfilesListContract.Actions> presenterProvider;

  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  public ProfilesListFragment_MembersInjector(
      Provider<ProfilesListContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
  }

  /**
   * Static factory that matches the constructor, for callers that hold only the two providers.
   */
  public static MembersInjector<ProfilesListFragment> create(
      Provider<ProfilesListContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    return new ProfilesListFragment_MembersInjector(presenterProvider, userActionsEventLoggerProvider);
  }

  @Override
  public void injectMembers(ProfilesListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
  }

  /**
   * The static setters let a field be filled from a value without a provider, so each field can be
   * set on its own.
   */
  public static void injectPresenter(ProfilesListFragment instance,
      ProfilesListContract.Actions presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserActionsEventLogger(ProfilesListFragment instance,
      AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }
}
