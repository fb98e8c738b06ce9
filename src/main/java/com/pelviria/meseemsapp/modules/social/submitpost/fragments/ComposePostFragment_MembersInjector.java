/*
 * Sets ComposePostFragment's userActionEventLogger from a provider when the fragment is injected,
 * writing the field directly so it cannot be private. Each injectMembers call fetches a logger
 * from the provider again.
 */
package com.pelviria.meseemsapp.modules.social.submitpost.fragments;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComposePostFragment_MembersInjector implements MembersInjector<ComposePostFragment> {
  private final Provider<AnalyticsEventLogger> userActionEventLoggerProvider;

  public ComposePostFragment_MembersInjector(
      Provider<AnalyticsEventLogger> userActionEventLoggerProvider) {
    this.userActionEventLoggerProvider = userActionEventLoggerProvider;
  }

  public static MembersInjector<ComposePostFragment> create(
      Provider<AnalyticsEventLogger> userActionEventLoggerProvider) {
    return new ComposePostFragment_MembersInjector(userActionEventLoggerProvider);
  }

  @Override
  public void injectMembers(ComposePostFragment instance) {
    injectUserActionEventLogger(instance, userActionEventLoggerProvider.get());
  }

  public static void injectUserActionEventLogger(ComposePostFragment instance,
      AnalyticsEventLogger userActionEventLogger) {
    // The value is set only once inject(this) in onCreateView runs, so it is null before then.
    instance.userActionEventLogger = userActionEventLogger;
  }
}
