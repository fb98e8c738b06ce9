/*
 * Dagger factory for TopicRepository: get() takes a Context from contextProvider and passes it,
 * with the module, to the static providesTopicRepository, which calls StorageModule and rejects a
 * null result.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.repositories.social.TopicRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains TopicRepository from StorageModule with the Context from contextProvider. It stores
 * nothing, so every get() calls the module unless caching wraps this factory.
 */
public final class StorageModule_ProvidesTopicRepositoryFactory implements Factory<TopicRepository> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesTopicRepositoryFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TopicRepository get() {
    // A new Context is requested from contextProvider on every call, before the module method
    // runs.
    return providesTopicRepository(module, contextProvider.get());
  }

  public static StorageModule_ProvidesTopicRepositoryFactory create(StorageModule module, Provider<Context> contextProvider) {
    // Same result as the constructor; neither module nor contextProvider is touched until get() is
    // called.
    return new StorageModule_ProvidesTopicRepositoryFactory(module, contextProvider);
  }

  public static TopicRepository providesTopicRepository(StorageModule instance, Context context) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message, so get() never hands out null.
    return Preconditions.checkNotNull(instance.providesTopicRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
