/*
 * Fills the activity's presenter and analytics logger fields for Dagger. injectMembers takes one
 * value from each provider per call and writes it through the static inject methods, which set the
 * package-visible fields directly.
 */
package com.pelviria.meseemsapp.modules.account.sendInvite;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.modules.account.sendInvite.contracts.InviteFriendsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteFriendsActivity_MembersInjector implements MembersInjector<InviteFriendsActivity> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again. Whether a
   * new object comes back depends on how the provider is scoped.
   */
  private final Provider<InviteFriendsContract.Actions> presenterProvider;

  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  public InviteFriendsActivity_MembersInjector(
      Provider<InviteFriendsContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
  }

  public static MembersInjector<InviteFriendsActivity> create(
      Provider<InviteFriendsContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    return new InviteFriendsActivity_MembersInjector(presenterProvider, userActionsEventLoggerProvider);
  }

  @Override
  public void injectMembers(InviteFriendsActivity instance) {
    // Neither field depends on the other, so this order only decides which provider is asked
    // first.
    injectPresenter(instance, presenterProvider.get());
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
  }

  public static void injectPresenter(InviteFriendsActivity instance,
      InviteFriendsContract.Actions presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserActionsEventLogger(InviteFriendsActivity instance,
      AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }
}
