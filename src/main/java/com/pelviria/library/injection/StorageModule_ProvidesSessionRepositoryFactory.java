/*
 * Adapts StorageModule's SessionRepository provider method to Dagger's Factory interface: get()
 * takes a Context from contextProvider and passes it with the module to the static method, which
 * returns the module's result after rejecting null.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.repositories.account.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains SessionRepository from StorageModule with the Context from contextProvider. It stores
 * nothing, so every get() calls the module unless caching wraps this factory.
 */
public final class StorageModule_ProvidesSessionRepositoryFactory implements Factory<SessionRepository> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesSessionRepositoryFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionRepository get() {
    // The Context is requested again on every call, so each repository is built with whatever
    // contextProvider yields at that moment.
    return providesSessionRepository(module, contextProvider.get());
  }

  public static StorageModule_ProvidesSessionRepositoryFactory create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvidesSessionRepositoryFactory(module, contextProvider);
  }

  public static SessionRepository providesSessionRepository(StorageModule instance, Context context) {
    // A null from the module throws NullPointerException carrying this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.providesSessionRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
