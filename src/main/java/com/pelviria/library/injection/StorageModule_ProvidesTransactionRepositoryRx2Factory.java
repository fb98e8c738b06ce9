/*
 * Dagger factory for TransactionRepositoryRx2: get() takes a Context from contextProvider and
 * passes it to the static providesTransactionRepositoryRx2, which asks StorageModule for the
 * repository and rejects null.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.repositories.loyalty.TransactionRepositoryRx2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains TransactionRepositoryRx2 from StorageModule with the Context from contextProvider. It stores
 * nothing, so every get() calls the module unless caching wraps this factory.
 */
public final class StorageModule_ProvidesTransactionRepositoryRx2Factory implements Factory<TransactionRepositoryRx2> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesTransactionRepositoryRx2Factory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TransactionRepositoryRx2 get() {
    // A Context is requested anew on each get(), before
    // StorageModule.providesTransactionRepositoryRx2 runs.
    return providesTransactionRepositoryRx2(module, contextProvider.get());
  }

  public static StorageModule_ProvidesTransactionRepositoryRx2Factory create(StorageModule module, Provider<Context> contextProvider) {
    // Behaves exactly like the constructor; module and contextProvider stay unused until get() is
    // called.
    return new StorageModule_ProvidesTransactionRepositoryRx2Factory(module, contextProvider);
  }

  public static TransactionRepositoryRx2 providesTransactionRepositoryRx2(StorageModule instance, Context context) {
    // When the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message instead of passing the null on.
    return Preconditions.checkNotNull(instance.providesTransactionRepositoryRx2(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
