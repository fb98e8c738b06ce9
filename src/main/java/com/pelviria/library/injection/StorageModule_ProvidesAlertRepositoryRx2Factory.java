/*
 * Supplies AlertRepositoryRx2 by routing a Context from contextProvider and the stored
 * StorageModule through a static helper that throws on a null result.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.repositories.account.AlertRepositoryRx2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvidesAlertRepositoryRx2Factory implements Factory<AlertRepositoryRx2> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_ProvidesAlertRepositoryRx2Factory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlertRepositoryRx2 get() {
    return providesAlertRepositoryRx2(module, contextProvider.get());
  }

  /**
   * Same outcome as the constructor; no lookup happens until get().
   */
  public static StorageModule_ProvidesAlertRepositoryRx2Factory create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_ProvidesAlertRepositoryRx2Factory(module, contextProvider);
  }

  public static AlertRepositoryRx2 providesAlertRepositoryRx2(StorageModule instance, Context context) {
    // Example: if the module's lookup yields null, checkNotNull raises NullPointerException with
    // the quoted text, and the injection that asked for AlertRepositoryRx2 fails there.
    return Preconditions.checkNotNull(instance.providesAlertRepositoryRx2(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
