/*
 * Gives a NewPublicationNotification its AlertsSyncService through the syncService field. create
 * builds the injector around the provider, injectMembers fetches a value from it, and the static
 * setter assigns that value.
 */
package com.pelviria.meseemsapp.services.messaging.notification.social;

import com.pelviria.domain.services.AlertsSyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPublicationNotification_MembersInjector implements MembersInjector<NewPublicationNotification> {
  private final Provider<AlertsSyncService> syncServiceProvider;

  public NewPublicationNotification_MembersInjector(
      Provider<AlertsSyncService> syncServiceProvider) {
    this.syncServiceProvider = syncServiceProvider;
  }

  public static MembersInjector<NewPublicationNotification> create(
      Provider<AlertsSyncService> syncServiceProvider) {
    return new NewPublicationNotification_MembersInjector(syncServiceProvider);
  }

  @Override
  public void injectMembers(NewPublicationNotification instance) {
    injectSyncService(instance, syncServiceProvider.get());
  }

  public static void injectSyncService(
      NewPublicationNotification instance, AlertsSyncService syncService) {
    // The field must be reachable from this package. Each call replaces whatever service the
    // instance held before.
    instance.syncService = syncService;
  }
}
