/*
 * Supplies a NotificationFactory to Dagger. Each get call reads a Context from its provider and
 * passes it to PushNotificationModule's providesNotificationFactory through the static helper,
 * which refuses a null result.
 */
package com.pelviria.meseemsapp.services.di;

import android.content.Context;

import com.pelviria.meseemsapp.services.messaging.NotificationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushNotificationModule_ProvidesNotificationFactoryFactory implements Factory<NotificationFactory> {
  private final PushNotificationModule module;

  private final Provider<Context> contextProvider;

  public PushNotificationModule_ProvidesNotificationFactoryFactory(PushNotificationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationFactory get() {
    // The Context is read on every call and no factory is kept here. Any reuse of the
    // NotificationFactory comes from how the component scopes this binding.
    return providesNotificationFactory(module, contextProvider.get());
  }

  public static PushNotificationModule_ProvidesNotificationFactoryFactory create(
      PushNotificationModule module, Provider<Context> contextProvider) {
    return new PushNotificationModule_ProvidesNotificationFactoryFactory(module, contextProvider);
  }

  public static NotificationFactory providesNotificationFactory(PushNotificationModule instance,
      Context context) {
    // A null return from the module method throws a NullPointerException with this message instead
    // of reaching NotificationHandler.
    return Preconditions.checkNotNull(instance.providesNotificationFactory(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
