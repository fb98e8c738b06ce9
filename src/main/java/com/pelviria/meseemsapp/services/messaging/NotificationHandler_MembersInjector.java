/*
 * Fills the notificationFactory field of a NotificationHandler that already exists. injectMembers
 * reads the provider once per call, and the static helper does the assignment, so generated code
 * can also set the field with a value it already holds.
 */
package com.pelviria.meseemsapp.services.messaging;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationHandler_MembersInjector implements MembersInjector<NotificationHandler> {
  private final Provider<NotificationFactory> notificationFactoryProvider;

  public NotificationHandler_MembersInjector(
      Provider<NotificationFactory> notificationFactoryProvider) {
    this.notificationFactoryProvider = notificationFactoryProvider;
  }

  public static MembersInjector<NotificationHandler> create(
      Provider<NotificationFactory> notificationFactoryProvider) {
    return new NotificationHandler_MembersInjector(notificationFactoryProvider);
  }

  @Override
  public void injectMembers(NotificationHandler instance) {
    injectNotificationFactory(instance, notificationFactoryProvider.get());
  }

  public static void injectNotificationFactory(NotificationHandler instance,
      NotificationFactory notificationFactory) {
    // This is a plain field write, so notificationFactory must stay visible to this package and
    // non-final for this class to compile.
    instance.notificationFactory = notificationFactory;
  }
}
