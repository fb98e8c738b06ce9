/*
 * Sets the two service fields of a NewOrderNotification through Dagger's MembersInjector contract.
 * The constructor or create stores one provider per service. injectMembers asks each provider for
 * a value and passes it to the matching static setter. Those setters can also be called directly
 * to set a single field with an object the caller already holds.
 */
package com.pelviria.meseemsapp.services.messaging.notification.loyalty;

import com.pelviria.domain.services.OrderSyncService;
import com.pelviria.domain.services.ProfileSyncService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewOrderNotification_MembersInjector implements MembersInjector<NewOrderNotification> {
  private final Provider<ProfileSyncService> profileSyncServiceProvider;

  private final Provider<OrderSyncService> orderSyncServiceProvider;

  public NewOrderNotification_MembersInjector(
      Provider<ProfileSyncService> profileSyncServiceProvider,
      Provider<OrderSyncService> orderSyncServiceProvider) {
    this.profileSyncServiceProvider = profileSyncServiceProvider;
    this.orderSyncServiceProvider = orderSyncServiceProvider;
  }

  public static MembersInjector<NewOrderNotification> create(
      Provider<ProfileSyncService> profileSyncServiceProvider,
      Provider<OrderSyncService> orderSyncServiceProvider) {
    return new NewOrderNotification_MembersInjector(
        profileSyncServiceProvider, orderSyncServiceProvider);
  }

  @Override
  public void injectMembers(NewOrderNotification instance) {
    // The profile service is assigned before the order service. If the order provider's get()
    // throws, the profile field has already changed and the order field keeps its previous value.
    injectProfileSyncService(instance, profileSyncServiceProvider.get());
    injectOrderSyncService(instance, orderSyncServiceProvider.get());
  }

  public static void injectProfileSyncService(
      NewOrderNotification instance, ProfileSyncService profileSyncService) {
    // The field is written directly, so NewOrderNotification must expose it to this package. A
    // null instance throws NullPointerException here.
    instance.profileSyncService = profileSyncService;
  }

  public static void injectOrderSyncService(
      NewOrderNotification instance, OrderSyncService orderSyncService) {
    instance.orderSyncService = orderSyncService;
  }
}
