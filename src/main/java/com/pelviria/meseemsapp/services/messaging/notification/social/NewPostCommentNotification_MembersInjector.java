/*
 * Fills the syncService field of a NewPostCommentNotification with an AlertsSyncService. The
 * provider is stored at construction, and injectMembers takes one value from it and passes it to
 * the static setter.
 */
package com.pelviria.meseemsapp.services.messaging.notification.social;

import com.pelviria.domain.services.AlertsSyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPostCommentNotification_MembersInjector implements MembersInjector<NewPostCommentNotification> {
  private final Provider<AlertsSyncService> syncServiceProvider;

  public NewPostCommentNotification_MembersInjector(
      Provider<AlertsSyncService> syncServiceProvider) {
    this.syncServiceProvider = syncServiceProvider;
  }

  public static MembersInjector<NewPostCommentNotification> create(
      Provider<AlertsSyncService> syncServiceProvider) {
    return new NewPostCommentNotification_MembersInjector(syncServiceProvider);
  }

  @Override
  public void injectMembers(NewPostCommentNotification instance) {
    injectSyncService(instance, syncServiceProvider.get());
  }

  public static void injectSyncService(
      NewPostCommentNotification instance, AlertsSyncService syncService) {
    // The field is assigned directly, so a null instance throws NullPointerException and a repeat
    // call overwrites the earlier service.
    instance.syncService = syncService;
  }
}
