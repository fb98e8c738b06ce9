/*
 * Dagger factory for TransactionRepository: get() obtains a Context from contextProvider and
 * passes it to the static providesTransactionRepository, which delegates to StorageModule and
 * turns a null result into an exception.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.repositories.loyalty.TransactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains TransactionRepository from StorageModule with the Context from contextProvider. It stores
 * nothing, so every get() calls the module unless caching wraps this factory.
 */
public final class StorageModule_ProvidesTransactionRepositoryFactory implements Factory<TransactionRepository> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesTransactionRepositoryFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TransactionRepository get() {
    // contextProvider is queried on every call, so each repository is built with whatever Context
    // the provider gives at that moment.
    return providesTransactionRepository(module, contextProvider.get());
  }

  public static StorageModule_ProvidesTransactionRepositoryFactory create(StorageModule module, Provider<Context> contextProvider) {
    // Same as calling the constructor; the module and provider are only used later, by get().
    return new StorageModule_ProvidesTransactionRepositoryFactory(module, contextProvider);
  }

  public static TransactionRepository providesTransactionRepository(StorageModule instance, Context context) {
    // checkNotNull throws a NullPointerException with this message when StorageModule returns
    // null, so no null TransactionRepository ever reaches an injection point.
    return Preconditions.checkNotNull(instance.providesTransactionRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
