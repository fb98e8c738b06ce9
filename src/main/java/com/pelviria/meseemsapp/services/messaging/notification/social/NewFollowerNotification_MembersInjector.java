/*
 * Sets the syncService field of a NewFollowerNotification to an AlertsSyncService. injectMembers
 * pulls one value from the stored provider and hands it to the static setter, which callers may
 * also invoke themselves.
 */
package com.pelviria.meseemsapp.services.messaging.notification.social;

import com.pelviria.domain.services.AlertsSyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFollowerNotification_MembersInjector implements MembersInjector<NewFollowerNotification> {
  private final Provider<AlertsSyncService> syncServiceProvider;

  public NewFollowerNotification_MembersInjector(Provider<AlertsSyncService> syncServiceProvider) {
    this.syncServiceProvider = syncServiceProvider;
  }

  public static MembersInjector<NewFollowerNotification> create(
      Provider<AlertsSyncService> syncServiceProvider) {
    return new NewFollowerNotification_MembersInjector(syncServiceProvider);
  }

  @Override
  public void injectMembers(NewFollowerNotification instance) {
    // A fresh get() on every call, so each injected notification queries the provider separately.
    injectSyncService(instance, syncServiceProvider.get());
  }

  public static void injectSyncService(NewFollowerNotification instance, AlertsSyncService syncService) {
    instance.syncService = syncService;
  }
}
