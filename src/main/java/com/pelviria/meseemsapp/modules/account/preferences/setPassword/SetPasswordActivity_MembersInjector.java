/*
 * Fills the two injected fields of SetPasswordActivity from Dagger providers. The component passes
 * its providers to create or to the constructor. injectMembers then takes one value from each
 * provider and writes it straight into the activity's package-visible fields, presenter first and
 * logger second. The static inject methods only do the assignment, so a caller that already holds
 * the values can use them without building an injector.
 */
package com.pelviria.meseemsapp.modules.account.preferences.setPassword;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.modules.account.preferences.setPassword.presenter.SetPasswordContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPasswordActivity_MembersInjector implements MembersInjector<SetPasswordActivity> {
    private final Provider<SetPasswordContract.Actions> presenterProvider;
    private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

    public SetPasswordActivity_MembersInjector(Provider<SetPasswordContract.Actions> presenterProvider, Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
        this.presenterProvider = presenterProvider;
        this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
    }

    public static MembersInjector<SetPasswordActivity> create(Provider<SetPasswordContract.Actions> presenterProvider, Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
        return new SetPasswordActivity_MembersInjector(presenterProvider, userActionsEventLoggerProvider);
    }

  @Override
  public void injectMembers(SetPasswordActivity instance) {
    // get() runs on every injection, so whether activities share an instance or each get a new one
    // depends on how each provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
  }

  public static void injectPresenter(SetPasswordActivity instance, SetPasswordContract.Actions presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserActionsEventLogger(
      SetPasswordActivity instance, AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }
}
