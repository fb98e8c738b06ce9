/*
 * Adapts StorageModule's FaqItemRepository provider method to Dagger's Factory interface: get()
 * takes a Context from contextProvider and passes it with the module to the static method, which
 * returns the module's result after rejecting null.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.repositories.faq.FaqItemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains FaqItemRepository from StorageModule with the Context from contextProvider. It stores
 * nothing, so every get() calls the module unless caching wraps this factory.
 */
public final class StorageModule_ProvidesFaqItemRepositoryFactory implements Factory<FaqItemRepository> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesFaqItemRepositoryFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FaqItemRepository get() {
    // The Context is requested again on every call, so each repository is built with what
    // contextProvider yields then.
    return providesFaqItemRepository(module, contextProvider.get());
  }

  public static StorageModule_ProvidesFaqItemRepositoryFactory create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvidesFaqItemRepositoryFactory(module, contextProvider);
  }

  public static FaqItemRepository providesFaqItemRepository(StorageModule instance, Context context) {
    // A null from the module throws NullPointerException carrying this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.providesFaqItemRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
