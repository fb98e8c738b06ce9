package com.pelviria.meseemsapp.services.messaging.notification.data;

import com.pelviria.domain.services.AlertsSyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts an AlertsSyncService, not a trophy-specific type, into the trophySyncService field of an
 * existing SyncTrophiesDataNotification.
 */
public final class SyncTrophiesDataNotification_MembersInjector implements MembersInjector<SyncTrophiesDataNotification> {
  private final Provider<AlertsSyncService> trophySyncServiceProvider;

  public SyncTrophiesDataNotification_MembersInjector(
      Provider<AlertsSyncService> trophySyncServiceProvider) {
    this.trophySyncServiceProvider = trophySyncServiceProvider;
  }

  public static MembersInjector<SyncTrophiesDataNotification> create(
      Provider<AlertsSyncService> trophySyncServiceProvider) {
    return new SyncTrophiesDataNotification_MembersInjector(trophySyncServiceProvider);
  }

  @Override
  public void injectMembers(SyncTrophiesDataNotification instance) {
    injectTrophySyncService(instance, trophySyncServiceProvider.get());
  }

  public static void injectTrophySyncService(SyncTrophiesDataNotification instance,
      AlertsSyncService trophySyncService) {
    // This is a direct assignment, so the field's declared type must accept AlertsSyncService and
    // the field must stay non-private and non-final.
    instance.trophySyncService = trophySyncService;
  }
}
