/*
 * Fills the fragment's injected presenter and analytics logger from Dagger providers.
 * injectMembers asks each provider for a value on every call and writes it straight into the
 * fragment's package-private fields. The static inject methods do the same for a single field,
 * using a value the caller supplies.
 */
package com.pelviria.meseemsapp.modules.account.useInvite;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.modules.account.useInvite.contracts.IdentityValidationContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentityValidationFragment_MembersInjector implements MembersInjector<IdentityValidationFragment> {
  private final Provider<IdentityValidationContract.Actions> presenterProvider;

  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  public IdentityValidationFragment_MembersInjector(
      Provider<IdentityValidationContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
  }

  public static MembersInjector<IdentityValidationFragment> create(
      Provider<IdentityValidationContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    return new IdentityValidationFragment_MembersInjector(presenterProvider, userActionsEventLoggerProvider);
  }

  @Override
  public void injectMembers(IdentityValidationFragment instance) {
    // The presenter is set before the logger; whether get returns a new or shared instance depends
    // on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
  }

  public static void injectPresenter(IdentityValidationFragment instance,
      IdentityValidationContract.Actions presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserActionsEventLogger(IdentityValidationFragment instance,
      AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }
}
