/*
 * Fills the syncService field of a NewRewardNotification with a ProfileSyncService. injectMembers
 * draws one value from the stored provider and hands it to the static setter, which callers can
 * also use on their own.
 */
package com.pelviria.meseemsapp.services.messaging.notification.loyalty;

import com.pelviria.domain.services.ProfileSyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewRewardNotification_MembersInjector implements MembersInjector<NewRewardNotification> {
  private final Provider<ProfileSyncService> syncServiceProvider;

  public NewRewardNotification_MembersInjector(Provider<ProfileSyncService> syncServiceProvider) {
    this.syncServiceProvider = syncServiceProvider;
  }

  public static MembersInjector<NewRewardNotification> create(
      Provider<ProfileSyncService> syncServiceProvider) {
    return new NewRewardNotification_MembersInjector(syncServiceProvider);
  }

  @Override
  public void injectMembers(NewRewardNotification instance) {
    // get() runs on every injectMembers call, so each injected instance asks the provider again.
    injectSyncService(instance, syncServiceProvider.get());
  }

  public static void injectSyncService(
      NewRewardNotification instance, ProfileSyncService syncService) {
    instance.syncService = syncService;
  }
}
