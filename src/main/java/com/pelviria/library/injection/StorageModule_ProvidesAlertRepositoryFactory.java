/*
 * Exposes StorageModule's AlertRepository method as a Dagger Factory: the stored module and
 * Context provider meet in get(), which hands both to the static null-checked helper.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.repositories.account.AlertRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesAlertRepositoryFactory implements Factory<AlertRepository> {
  private final StorageModule module;

  /**
   * Held as a Provider so no Context is needed until the first get().
   */
  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesAlertRepositoryFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlertRepository get() {
    // Context is fetched per call and nothing is cached, so reuse of one AlertRepository depends
    // on the component's scoping.
    return providesAlertRepository(module, contextProvider.get());
  }

  public static StorageModule_ProvidesAlertRepositoryFactory create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvidesAlertRepositoryFactory(module, contextProvider);
  }

  public static AlertRepository providesAlertRepository(StorageModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesAlertRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
