/*
 * Adapts StorageModule's OrderNotificationRepositoryRx2 provider method to Dagger's Factory
 * interface: get() takes a Context from contextProvider and passes it with the module to the
 * static method, which returns the module's result after rejecting null.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains OrderNotificationRepositoryRx2 from StorageModule with the Context from contextProvider. It stores
 * nothing, so every get() calls the module unless caching wraps this factory.
 */
public final class StorageModule_ProvidesOrderNotificationRepositoryRx2Factory implements Factory<OrderNotificationRepositoryRx2> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesOrderNotificationRepositoryRx2Factory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderNotificationRepositoryRx2 get() {
    // The Context is requested again on every call, so each repository is built with whatever
    // contextProvider yields at that moment, never with a kept one.
    return providesOrderNotificationRepositoryRx2(module, contextProvider.get());
  }

  public static StorageModule_ProvidesOrderNotificationRepositoryRx2Factory create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvidesOrderNotificationRepositoryRx2Factory(module, contextProvider);
  }

  public static OrderNotificationRepositoryRx2 providesOrderNotificationRepositoryRx2(StorageModule instance, Context context) {
    // A null from the module throws NullPointerException carrying this message instead of reaching
    // the caller, so callers never receive null.
    return Preconditions.checkNotNull(instance.providesOrderNotificationRepositoryRx2(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
