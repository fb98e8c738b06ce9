/*
 * Sets the syncService field of a NewPostUpvoteNotification to an AlertsSyncService. The
 * constructor keeps the provider, and injectMembers draws one value from it and passes it to the
 * static setter.
 */
package com.pelviria.meseemsapp.services.messaging.notification.social;

import com.pelviria.domain.services.AlertsSyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPostUpvoteNotification_MembersInjector implements MembersInjector<NewPostUpvoteNotification> {
  private final Provider<AlertsSyncService> syncServiceProvider;

  public NewPostUpvoteNotification_MembersInjector(Provider<AlertsSyncService> syncServiceProvider) {
    this.syncServiceProvider = syncServiceProvider;
  }

  public static MembersInjector<NewPostUpvoteNotification> create(
      Provider<AlertsSyncService> syncServiceProvider) {
    return new NewPostUpvoteNotification_MembersInjector(syncServiceProvider);
  }

  @Override
  public void injectMembers(NewPostUpvoteNotification instance) {
    injectSyncService(instance, syncServiceProvider.get());
  }

  public static void injectSyncService(
      NewPostUpvoteNotification instance, AlertsSyncService syncService) {
    // A direct assignment: a null instance throws NullPointerException, and a null service is
    // stored unchanged.
    instance.syncService = syncService;
  }
}
