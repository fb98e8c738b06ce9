/*
 * Gives an existing SyncNotificationsDataNotification its NotificationSyncService. injectMembers
 * reads one from the provider and passes it to the static helper. Generated code can also call
 * that helper directly when it already holds the service.
 */
package com.pelviria.meseemsapp.services.messaging.notification.data;

import com.pelviria.domain.services.NotificationSyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncNotificationsDataNotification_MembersInjector implements MembersInjector<SyncNotificationsDataNotification> {
  private final Provider<NotificationSyncService> notificationSyncServiceProvider;

  public SyncNotificationsDataNotification_MembersInjector(
      Provider<NotificationSyncService> notificationSyncServiceProvider) {
    this.notificationSyncServiceProvider = notificationSyncServiceProvider;
  }

  public static MembersInjector<SyncNotificationsDataNotification> create(
      Provider<NotificationSyncService> notificationSyncServiceProvider) {
    return new SyncNotificationsDataNotification_MembersInjector(notificationSyncServiceProvider);
  }

  @Override
  public void injectMembers(SyncNotificationsDataNotification instance) {
    // A new provider read happens on every call, so whether notifications share one service
    // depends on the binding's scope.
    injectNotificationSyncService(instance, notificationSyncServiceProvider.get());
  }

  public static void injectNotificationSyncService(SyncNotificationsDataNotification instance,
      NotificationSyncService notificationSyncService) {
    // The field is written directly, so it must stay accessible from this package and non-final;
    // if it became private, this line would no longer compile.
    instance.notificationSyncService = notificationSyncService;
  }
}
