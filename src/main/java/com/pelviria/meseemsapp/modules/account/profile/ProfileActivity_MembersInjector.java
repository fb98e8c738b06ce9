/*
 * Sets ProfileActivity's logger field from a provider. injectMembers asks the provider for a
 * logger on each call and passes it to the static injectUserActionEventLogger, which can also be
 * called directly with a logger.
 */
package com.pelviria.meseemsapp.modules.account.profile;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<AnalyticsEventLogger> userActionEventLoggerProvider;

  public ProfileActivity_MembersInjector(
      Provider<AnalyticsEventLogger> userActionEventLoggerProvider) {
    this.userActionEventLoggerProvider = userActionEventLoggerProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<AnalyticsEventLogger> userActionEventLoggerProvider) {
    return new ProfileActivity_MembersInjector(userActionEventLoggerProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    injectUserActionEventLogger(instance, userActionEventLoggerProvider.get());
  }

  public static void injectUserActionEventLogger(
      ProfileActivity instance, AnalyticsEventLogger userActionEventLogger) {
    // Direct field write; the field must stay non-private for this to compile.
    instance.userActionEventLogger = userActionEventLogger;
  }
}
