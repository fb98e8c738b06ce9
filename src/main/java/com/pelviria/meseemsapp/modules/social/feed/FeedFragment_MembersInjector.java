/*
 * Fills FeedFragment's two injected fields from providers. injectMembers takes one value from each
 * provider, presenter first, and assigns it directly to the field, which requires those fields to
 * be non-private. The constructor and create only hold the providers, and the static inject
 * methods let a caller set a single field.
 */
package com.pelviria.meseemsapp.modules.social.feed;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.modules.social.feed.presenter.FeedContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragment_MembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<FeedContract.Actions> presenterProvider;

  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  public FeedFragment_MembersInjector(
      Provider<FeedContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
  }

  public static MembersInjector<FeedFragment> create(
      Provider<FeedContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    return new FeedFragment_MembersInjector(presenterProvider, userActionsEventLoggerProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // Each call to injectMembers asks the providers again, so whether the same presenter is shared
    // depends on how those providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
  }

  public static void injectPresenter(FeedFragment instance, FeedContract.Actions presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserActionsEventLogger(FeedFragment instance,
      AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }
}
