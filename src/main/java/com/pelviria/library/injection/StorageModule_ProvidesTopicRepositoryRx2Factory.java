/*
 * Dagger factory for TopicRepositoryRx2: get() asks contextProvider for a Context and passes it to
 * the static providesTopicRepositoryRx2, which calls StorageModule and refuses a null result.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.repositories.social.TopicRepositoryRx2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains TopicRepositoryRx2 from StorageModule with the Context from contextProvider. It stores
 * nothing, so every get() calls the module unless caching wraps this factory.
 */
public final class StorageModule_ProvidesTopicRepositoryRx2Factory implements Factory<TopicRepositoryRx2> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesTopicRepositoryRx2Factory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TopicRepositoryRx2 get() {
    // The Context is fetched again on each get(), and only then is the module method called.
    return providesTopicRepositoryRx2(module, contextProvider.get());
  }

  public static StorageModule_ProvidesTopicRepositoryRx2Factory create(StorageModule module, Provider<Context> contextProvider) {
    // Gives the same result as the constructor; nothing runs on module or contextProvider until
    // get().
    return new StorageModule_ProvidesTopicRepositoryRx2Factory(module, contextProvider);
  }

  public static TopicRepositoryRx2 providesTopicRepositoryRx2(StorageModule instance, Context context) {
    // A null from StorageModule.providesTopicRepositoryRx2 makes checkNotNull throw a
    // NullPointerException carrying this message, so the binding always yields a non-null
    // repository.
    return Preconditions.checkNotNull(instance.providesTopicRepositoryRx2(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
