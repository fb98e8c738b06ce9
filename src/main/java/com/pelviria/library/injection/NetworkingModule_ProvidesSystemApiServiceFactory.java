/*
 * Delivers SystemApiService to the Dagger component by passing NetworkingModule and the Context
 * from contextProvider to a static helper that null-checks the module's result.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.networking.system.SystemApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvidesSystemApiServiceFactory implements Factory<SystemApiService> {
  private final NetworkingModule module;

  private final Provider<Context> contextProvider;

  public NetworkingModule_ProvidesSystemApiServiceFactory(NetworkingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SystemApiService get() {
    // The Context provider is consulted first, then the module; any exception from either
    // propagates out of get() unchanged.
    return providesSystemApiService(module, contextProvider.get());
  }

  /**
   * Same result as the constructor; nothing is resolved until get().
   */
  public static NetworkingModule_ProvidesSystemApiServiceFactory create(NetworkingModule module, Provider<Context> contextProvider) {
    return new NetworkingModule_ProvidesSystemApiServiceFactory(module, contextProvider);
  }

  public static SystemApiService providesSystemApiService(NetworkingModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesSystemApiService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
