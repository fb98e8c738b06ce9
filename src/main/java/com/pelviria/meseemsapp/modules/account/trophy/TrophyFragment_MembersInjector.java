/*
 * Sets the analytics logger and presenter fields of a TrophyFragment from two providers.
 * injectMembers takes one value from each provider and assigns them through the static inject
 * methods, which write the package-private fields directly.
 */
package com.pelviria.meseemsapp.modules.account.trophy;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.modules.account.trophy.presenter.TrophyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrophyFragment_MembersInjector implements MembersInjector<TrophyFragment> {
  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  private final Provider<TrophyPresenter> presenterProvider;

  public TrophyFragment_MembersInjector(
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider,
      Provider<TrophyPresenter> presenterProvider) {
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TrophyFragment> create(
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider,
      Provider<TrophyPresenter> presenterProvider) {
    return new TrophyFragment_MembersInjector(userActionsEventLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TrophyFragment instance) {
    // The logger is set before the presenter. Each call takes a fresh value from the provider, so
    // repeated injection may replace the instances, depending on how the providers are scoped.
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectUserActionsEventLogger(
      TrophyFragment instance, AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }

  public static void injectPresenter(TrophyFragment instance, TrophyPresenter presenter) {
    instance.presenter = presenter;
  }
}
