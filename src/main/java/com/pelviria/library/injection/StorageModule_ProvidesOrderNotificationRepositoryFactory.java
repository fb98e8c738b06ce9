/*
 * Adapts StorageModule's OrderNotificationRepository provider method to Dagger's Factory
 * interface: get() takes a Context from contextProvider and passes it with the module to the
 * static method, which returns the module's result after rejecting null.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.repositories.loyalty.OrderNotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains OrderNotificationRepository from StorageModule with the Context from contextProvider. It stores
 * nothing, so every get() calls the module unless caching wraps this factory.
 */
public final class StorageModule_ProvidesOrderNotificationRepositoryFactory implements Factory<OrderNotificationRepository> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesOrderNotificationRepositoryFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderNotificationRepository get() {
    // The Context is requested again on every call, so each repository is built with whatever
    // contextProvider yields at that moment.
    return providesOrderNotificationRepository(module, contextProvider.get());
  }

  public static StorageModule_ProvidesOrderNotificationRepositoryFactory create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvidesOrderNotificationRepositoryFactory(module, contextProvider);
  }

  public static OrderNotificationRepository providesOrderNotificationRepository(StorageModule instance, Context context) {
    // A null from the module throws NullPointerException carrying this message instead of reaching
    // the caller, so callers never receive null.
    return Preconditions.checkNotNull(instance.providesOrderNotificationRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
