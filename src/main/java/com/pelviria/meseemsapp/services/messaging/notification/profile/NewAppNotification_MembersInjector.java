/*
 * Injects a NotificationSyncService into a NewAppNotification for Dagger. create wraps the
 * provider in a new injector, injectMembers obtains the service from it, and the static setter
 * performs the assignment.
 */
package com.pelviria.meseemsapp.services.messaging.notification.profile;

import com.pelviria.domain.services.NotificationSyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAppNotification_MembersInjector implements MembersInjector<NewAppNotification> {
  private final Provider<NotificationSyncService> notificationSyncServiceProvider;

  public NewAppNotification_MembersInjector(
      Provider<NotificationSyncService> notificationSyncServiceProvider) {
    this.notificationSyncServiceProvider = notificationSyncServiceProvider;
  }

  public static MembersInjector<NewAppNotification> create(
      Provider<NotificationSyncService> notificationSyncServiceProvider) {
    return new NewAppNotification_MembersInjector(notificationSyncServiceProvider);
  }

  @Override
  public void injectMembers(NewAppNotification instance) {
    // The provider is queried at injection time, not when the injector is built, so the service is
    // first obtained here.
    injectNotificationSyncService(instance, notificationSyncServiceProvider.get());
  }

  public static void injectNotificationSyncService(
      NewAppNotification instance, NotificationSyncService notificationSyncService) {
    // The field must be visible to this package because it is set directly. Calling this again
    // replaces any earlier value.
    instance.notificationSyncService = notificationSyncService;
  }
}
