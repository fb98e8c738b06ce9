/*
 * Fills ProfileFragment's two @Inject fields from providers. injectMembers takes one presenter and
 * one analytics logger per call and assigns them through the static helpers. The fields are
 * package-private, which lets these helpers, in the same package, write them directly. Each
 * injection asks the providers again, so whether the fragment gets a new or shared instance
 * depends on how the providers are scoped.
 */
package com.pelviria.meseemsapp.modules.main.home.profile;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.modules.main.home.profile.presenter.ProfileContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfileContract.Actions> presenterProvider;

  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  public ProfileFragment_MembersInjector(
      Provider<ProfileContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfileContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    return new ProfileFragment_MembersInjector(presenterProvider, userActionsEventLoggerProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The presenter is assigned before the logger; the two are independent, so the order has no
    // effect on the result.
    injectPresenter(instance, presenterProvider.get());
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
  }

  public static void injectPresenter(
      ProfileFragment instance, ProfileContract.Actions presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserActionsEventLogger(
      ProfileFragment instance, AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }
}
