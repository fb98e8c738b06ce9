/*
 * Fills the fragment's presenter and analytics logger fields from two providers. injectMembers
 * asks each provider for a value on every call, presenter first, and assigns it directly to the
 * package-visible fields. The static inject methods set a single field without going through the
 * providers. The fragment asks for injection only while its presenter is still null.
 */
package com.pelviria.meseemsapp.modules.search.topic;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicSearchFragment_MembersInjector implements MembersInjector<TopicSearchFragment> {
  private final Provider<TopicSearchContract.Actions> presenterProvider;

  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  public TopicSearchFragment_MembersInjector(Provider<TopicSearchContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
  }

  public static MembersInjector<TopicSearchFragment> create(
      Provider<TopicSearchContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    // create only wraps the providers; no value is fetched until injectMembers runs.
    return new TopicSearchFragment_MembersInjector(presenterProvider, userActionsEventLoggerProvider);
  }

  @Override
  public void injectMembers(TopicSearchFragment instance) {
    // Whether each get returns a new or a shared instance depends on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
  }

  public static void injectPresenter(TopicSearchFragment instance,
      TopicSearchContract.Actions presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserActionsEventLogger(TopicSearchFragment instance,
      AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }
}
