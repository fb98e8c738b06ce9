/*
 * Writes a presenter and an analytics logger into a SummarySearchFragment's package-visible
 * fields. On every call, injectMembers pulls one value from each provider, presenter first. The
 * static injectors let a component set either field directly with a value it already holds. No
 * null check is done here, so a null from a provider is written into the field.
 */
package com.pelviria.meseemsapp.modules.search.summary;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SummarySearchFragment_MembersInjector implements MembersInjector<SummarySearchFragment> {
  private final Provider<SummarySearchContract.Actions> presenterProvider;

  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  public SummarySearchFragment_MembersInjector(Provider<SummarySearchContract.Actions> presenterProvider, Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
  }

  public static MembersInjector<SummarySearchFragment> create(Provider<SummarySearchContract.Actions> presenterProvider, Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    return new SummarySearchFragment_MembersInjector(presenterProvider, userActionsEventLoggerProvider);
  }

  @Override
  public void injectMembers(SummarySearchFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
  }

  /**
   * This is a plain field write from the same package, which is why the fragment's injected fields
   * cannot be private.
   */
  public static void injectPresenter(SummarySearchFragment instance, SummarySearchContract.Actions presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserActionsEventLogger(SummarySearchFragment instance, AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }
}
