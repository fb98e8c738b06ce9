/*
 * Sets the fragment's presenter and analytics logger fields from two providers. injectMembers
 * calls get() on each provider once per call, assigning the presenter first and then the logger.
 * The static inject methods set one field each and can be used without an injector instance. They
 * write the package-visible fields directly, so the fragment must leave those fields non-private.
 */
package com.pelviria.meseemsapp.modules.search.profile;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileSearchFragment_MembersInjector implements MembersInjector<ProfileSearchFragment> {
  private final Provider<ProfileSearchContract.Actions> presenterProvider;

  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  public ProfileSearchFragment_MembersInjector(
      Provider<ProfileSearchContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
  }

  public static MembersInjector<ProfileSearchFragment> create(
      Provider<ProfileSearchContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    return new ProfileSearchFragment_MembersInjector(presenterProvider, userActionsEventLoggerProvider);
  }

  @Override
  public void injectMembers(ProfileSearchFragment instance) {
    // Each injection asks the provider again, so whether instances are shared depends on the
    // provider.
    injectPresenter(instance, presenterProvider.get());
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
  }

  public static void injectPresenter(ProfileSearchFragment instance,
      ProfileSearchContract.Actions presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserActionsEventLogger(ProfileSearchFragment instance,
      AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }
}
