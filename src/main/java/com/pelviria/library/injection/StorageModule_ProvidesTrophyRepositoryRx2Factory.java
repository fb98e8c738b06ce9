/*
 * Supplies a TrophyRepositoryRx2 from StorageModule, resolving the Context from its provider at
 * get time rather than at construction.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.repositories.account.TrophyRepositoryRx2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesTrophyRepositoryRx2Factory implements Factory<TrophyRepositoryRx2> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesTrophyRepositoryRx2Factory(StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override 
  public TrophyRepositoryRx2 get() {  
    // Each call reaches the module again; reuse of one repository instance depends on the module
    // or on a caching provider wrapped around this factory.
    return providesTrophyRepositoryRx2(module, contextProvider.get());
  }

  public static StorageModule_ProvidesTrophyRepositoryRx2Factory create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvidesTrophyRepositoryRx2Factory(module, contextProvider);
  }

  public static TrophyRepositoryRx2 providesTrophyRepositoryRx2(StorageModule module, Context context) {
    // A null result from the module fails here with a NullPointerException instead of reaching the
    // graph.
    return Preconditions.checkNotNull(
        module.providesTrophyRepositoryRx2(context), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
