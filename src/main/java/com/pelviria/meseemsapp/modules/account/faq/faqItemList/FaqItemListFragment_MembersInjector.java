/*
 * Injects the presenter and analytics logger of FaqItemListFragment by pulling each from its
 * Provider and writing it into the fragment's field. injectMembers fetches both values once per
 * call, presenter first. Each static helper sets a single field and can also be called on its own.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqItemListFragment_MembersInjector implements MembersInjector<FaqItemListFragment> {
  private final Provider<FaqItemListContract.Actions> presenterProvider;

  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  public FaqItemListFragment_MembersInjector(
      Provider<FaqItemListContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
  }

  public static MembersInjector<FaqItemListFragment> create(
      Provider<FaqItemListContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    return new FaqItemListFragment_MembersInjector(presenterProvider, userActionsEventLoggerProvider);
  }

  @Override
  public void injectMembers(FaqItemListFragment instance) {
    // Every call asks the Providers again, so whether repeated injections share one presenter
    // depends on how those Providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
  }

  public static void injectPresenter(FaqItemListFragment instance,
      FaqItemListContract.Actions presenter) {
    // Direct assignment requires the fragment's field to stay at least package-visible.
    instance.presenter = presenter;
  }

  public static void injectUserActionsEventLogger(FaqItemListFragment instance,
      AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }
}
