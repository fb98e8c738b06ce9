/*
 * Fills the profileSyncService field of an existing SyncProfileDataNotification. injectMembers
 * takes the service from its provider, and the static helper does the field write.
 */
package com.pelviria.meseemsapp.services.messaging.notification.data;

import com.pelviria.domain.services.ProfileSyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncProfileDataNotification_MembersInjector implements MembersInjector<SyncProfileDataNotification> {
  private final Provider<ProfileSyncService> profileSyncServiceProvider;

  public SyncProfileDataNotification_MembersInjector(
      Provider<ProfileSyncService> profileSyncServiceProvider) {
    this.profileSyncServiceProvider = profileSyncServiceProvider;
  }

  public static MembersInjector<SyncProfileDataNotification> create(
      Provider<ProfileSyncService> profileSyncServiceProvider) {
    return new SyncProfileDataNotification_MembersInjector(profileSyncServiceProvider);
  }

  @Override
  public void injectMembers(SyncProfileDataNotification instance) {
    // No caching happens here, so every call asks the provider for a ProfileSyncService.
    injectProfileSyncService(instance, profileSyncServiceProvider.get());
  }

  public static void injectProfileSyncService(SyncProfileDataNotification instance,
      ProfileSyncService profileSyncService) {
    // This is a plain field assignment, so the field's declared type must accept
    // ProfileSyncService and the field must be neither private nor final.
    instance.profileSyncService = profileSyncService;
  }
}
