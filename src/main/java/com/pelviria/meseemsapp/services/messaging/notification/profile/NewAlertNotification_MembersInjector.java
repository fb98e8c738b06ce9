/*
 * Puts an AlertsSyncService into the syncService field of a NewAlertNotification. injectMembers
 * takes one value from the stored provider and passes it to the static setter, which is also
 * callable directly.
 */
package com.pelviria.meseemsapp.services.messaging.notification.profile;

import com.pelviria.domain.services.AlertsSyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAlertNotification_MembersInjector implements MembersInjector<NewAlertNotification> {
  private final Provider<AlertsSyncService> syncServiceProvider;

  public NewAlertNotification_MembersInjector(Provider<AlertsSyncService> syncServiceProvider) {
    this.syncServiceProvider = syncServiceProvider;
  }

  public static MembersInjector<NewAlertNotification> create(
      Provider<AlertsSyncService> syncServiceProvider) {
    return new NewAlertNotification_MembersInjector(syncServiceProvider);
  }

  @Override
  public void injectMembers(NewAlertNotification instance) {
    injectSyncService(instance, syncServiceProvider.get());
  }

  public static void injectSyncService(NewAlertNotification instance, AlertsSyncService syncService) {
    // A plain field write: a null instance throws NullPointerException, and a null service is
    // stored as given.
    instance.syncService = syncService;
  }
}
