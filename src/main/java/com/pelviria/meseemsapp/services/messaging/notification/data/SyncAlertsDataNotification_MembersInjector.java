/*
 * Fills the alertSyncService field of an existing SyncAlertsDataNotification with a value taken
 * from a provider. The static helper allows the same assignment with a value already in hand.
 */
package com.pelviria.meseemsapp.services.messaging.notification.data;

import com.pelviria.domain.services.AlertsSyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncAlertsDataNotification_MembersInjector implements MembersInjector<SyncAlertsDataNotification> {
  private final Provider<AlertsSyncService> alertSyncServiceProvider;

  public SyncAlertsDataNotification_MembersInjector(
      Provider<AlertsSyncService> alertSyncServiceProvider) {
    this.alertSyncServiceProvider = alertSyncServiceProvider;
  }

  public static MembersInjector<SyncAlertsDataNotification> create(
      Provider<AlertsSyncService> alertSyncServiceProvider) {
    return new SyncAlertsDataNotification_MembersInjector(alertSyncServiceProvider);
  }

  @Override
  public void injectMembers(SyncAlertsDataNotification instance) {
    // The provider is read on every call, so injecting two notifications may hand each one a
    // different service, depending on how the binding is scoped.
    injectAlertSyncService(instance, alertSyncServiceProvider.get());
  }

  public static void injectAlertSyncService(SyncAlertsDataNotification instance,
      AlertsSyncService alertSyncService) {
    // This is a direct write, so the field must be non-private and non-final.
    instance.alertSyncService = alertSyncService;
  }
}
