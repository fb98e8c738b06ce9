/*
 * Fills the two injectable fields of ChangePasswordActivity, its presenter and its analytics
 * logger, by assigning them directly, so those fields cannot be private. injectMembers takes one
 * value from each provider per call, presenter first. The static inject methods let
 * DaggerChangePasswordComponent set the fields from its own providers without creating an instance
 * of this class.
 */
package com.pelviria.meseemsapp.modules.account.preferences.changePassword;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.modules.account.preferences.changePassword.presenter.ChangePasswordContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChangePasswordContract.Actions> presenterProvider;

  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  public ChangePasswordActivity_MembersInjector(Provider<ChangePasswordContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ChangePasswordContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    return new ChangePasswordActivity_MembersInjector(presenterProvider, userActionsEventLoggerProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // Each call asks the providers again. Whether the same presenter comes back depends on the
    // provider handed in: a scoped provider returns its cached instance.
    injectPresenter(instance, presenterProvider.get());
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
  }

  public static void injectPresenter(ChangePasswordActivity instance, ChangePasswordContract.Actions presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserActionsEventLogger(ChangePasswordActivity instance,
      AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }
}
