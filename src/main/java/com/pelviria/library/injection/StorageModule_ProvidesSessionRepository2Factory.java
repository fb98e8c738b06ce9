/*
 * Adapts StorageModule's SessionRepository2 provider method to Dagger's Factory interface: get()
 * takes a Context from contextProvider and passes it with the module to the static method, which
 * returns the module's result after rejecting null.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.repositories.account.SessionRepository2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains SessionRepository2 from StorageModule with the Context from contextProvider. It stores
 * nothing, so every get() calls the module unless caching wraps this factory.
 */
public final class StorageModule_ProvidesSessionRepository2Factory implements Factory<SessionRepository2> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesSessionRepository2Factory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionRepository2 get() {
    // The Context is requested again on every call, so each repository is built with whatever
    // contextProvider yields at that moment.
    return providesSessionRepository2(module, contextProvider.get());
  }

  public static StorageModule_ProvidesSessionRepository2Factory create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvidesSessionRepository2Factory(module, contextProvider);
  }

  public static SessionRepository2 providesSessionRepository2(StorageModule instance, Context context) {
    // A null from the module throws NullPointerException carrying this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.providesSessionRepository2(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
