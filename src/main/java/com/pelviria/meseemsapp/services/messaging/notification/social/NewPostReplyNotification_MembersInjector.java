/*
 * Injects an AlertsSyncService into the syncService field of a NewPostReplyNotification.
 * injectMembers asks the stored provider for one value and forwards it to the static setter, which
 * is also usable on its own.
 */
package com.pelviria.meseemsapp.services.messaging.notification.social;

import com.pelviria.domain.services.AlertsSyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPostReplyNotification_MembersInjector implements MembersInjector<NewPostReplyNotification> {
  private final Provider<AlertsSyncService> syncServiceProvider;

  public NewPostReplyNotification_MembersInjector(Provider<AlertsSyncService> syncServiceProvider) {
    this.syncServiceProvider = syncServiceProvider;
  }

  public static MembersInjector<NewPostReplyNotification> create(
      Provider<AlertsSyncService> syncServiceProvider) {
    return new NewPostReplyNotification_MembersInjector(syncServiceProvider);
  }

  @Override
  public void injectMembers(NewPostReplyNotification instance) {
    // The provider is consulted on each injection rather than once at construction.
    injectSyncService(instance, syncServiceProvider.get());
  }

  public static void injectSyncService(
      NewPostReplyNotification instance, AlertsSyncService syncService) {
    instance.syncService = syncService;
  }
}
