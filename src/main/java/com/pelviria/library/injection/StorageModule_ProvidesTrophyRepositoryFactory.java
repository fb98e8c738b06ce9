/*
 * Supplies a TrophyRepository to the injection graph by delegating to StorageModule, taking a
 * Context from its provider each time get runs. The static method lets a caller that already holds
 * a module and Context skip the instance, and it turns a null module result into a
 * NullPointerException carrying the message shown.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.repositories.account.TrophyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesTrophyRepositoryFactory implements Factory<TrophyRepository> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesTrophyRepositoryFactory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override 
  public TrophyRepository get() {  
    // Nothing is cached here, so each get asks the module again with a fresh Context lookup.
    return providesTrophyRepository(module, contextProvider.get());
  }

  public static StorageModule_ProvidesTrophyRepositoryFactory create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvidesTrophyRepositoryFactory(module, contextProvider);
  }

  public static TrophyRepository providesTrophyRepository(StorageModule module, Context context) {
    return Preconditions.checkNotNull(
        module.providesTrophyRepository(context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
