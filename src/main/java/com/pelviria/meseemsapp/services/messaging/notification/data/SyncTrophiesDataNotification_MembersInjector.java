package com.pelviria.meseemsapp.services.messaging.notification.data;

import com.pelviria.domain.services.TrophySyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts a TrophySyncService into the trophySyncService field of an existing
 * SyncTrophiesDataNotification.
 */
public final class SyncTrophiesDataNotification_MembersInjector implements MembersInjector<SyncTrophiesDataNotification> {
  private final Provider<TrophySyncService> trophySyncServiceProvider;

  public SyncTrophiesDataNotification_MembersInjector(
      Provider<TrophySyncService> trophySyncServiceProvider) {
    this.trophySyncServiceProvider = trophySyncServiceProvider;
  }

  public static MembersInjector<SyncTrophiesDataNotification> create(
      Provider<TrophySyncService> trophySyncServiceProvider) {
    return new SyncTrophiesDataNotification_MembersInjector(trophySyncServiceProvider);
  }

  @Override
  public void injectMembers(SyncTrophiesDataNotification instance) {
    injectTrophySyncService(instance, trophySyncServiceProvider.get());
  }

  public static void injectTrophySyncService(SyncTrophiesDataNotification instance,
      TrophySyncService trophySyncService) {
    // This is a direct assignment, so the field's declared type must accept TrophySyncService and
    // the field must stay non-private and non-final.
    instance.trophySyncService = trophySyncService;
  }
}
