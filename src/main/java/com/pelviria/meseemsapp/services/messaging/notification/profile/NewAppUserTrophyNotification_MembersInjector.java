/*
 * Supplies a NewAppUserTrophyNotification with both an AlertsSyncService and a TrophySyncService.
 * The constructor keeps one provider for each. injectMembers fetches a value from each provider in
 * turn and routes it to its own static setter, and either setter can also be called alone to
 * change just that field.
 */
package com.pelviria.meseemsapp.services.messaging.notification.profile;

import com.pelviria.domain.services.AlertsSyncService;
import com.pelviria.domain.services.TrophySyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAppUserTrophyNotification_MembersInjector implements MembersInjector<NewAppUserTrophyNotification> {
  private final Provider<AlertsSyncService> alertsSyncServiceProvider;

  private final Provider<TrophySyncService> trophySyncServiceProvider;

  public NewAppUserTrophyNotification_MembersInjector(
      Provider<AlertsSyncService> alertsSyncServiceProvider,
      Provider<TrophySyncService> trophySyncServiceProvider) {
    this.alertsSyncServiceProvider = alertsSyncServiceProvider;
    this.trophySyncServiceProvider = trophySyncServiceProvider;
  }

  public static MembersInjector<NewAppUserTrophyNotification> create(
      Provider<AlertsSyncService> alertsSyncServiceProvider,
      Provider<TrophySyncService> trophySyncServiceProvider) {
    return new NewAppUserTrophyNotification_MembersInjector(
        alertsSyncServiceProvider, trophySyncServiceProvider);
  }

  @Override
  public void injectMembers(NewAppUserTrophyNotification instance) {
    // The alerts service is assigned first. If the trophy provider's get() then throws, the alerts
    // field is already set while the trophy field is left unchanged.
    injectAlertsSyncService(instance, alertsSyncServiceProvider.get());
    injectTrophySyncService(instance, trophySyncServiceProvider.get());
  }

  public static void injectAlertsSyncService(
      NewAppUserTrophyNotification instance, AlertsSyncService alertsSyncService) {
    // A direct field write: a null instance throws NullPointerException, and the trophy field is
    // not touched here.
    instance.alertsSyncService = alertsSyncService;
  }

  public static void injectTrophySyncService(
      NewAppUserTrophyNotification instance, TrophySyncService trophySyncService) {
    instance.trophySyncService = trophySyncService;
  }
}
