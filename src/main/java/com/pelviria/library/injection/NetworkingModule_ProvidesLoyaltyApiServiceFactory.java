/*
 * Wraps NetworkingModule's LoyaltyApiService method as a Factory: the constructor keeps the module
 * and a Context provider, and get() combines them through the static null-checked helper.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.networking.loyalty.LoyaltyApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvidesLoyaltyApiServiceFactory implements Factory<LoyaltyApiService> {
  /**
   * Module held for the factory's lifetime; its method is invoked on every get().
   */
  private final NetworkingModule module;

  private final Provider<Context> contextProvider;

  public NetworkingModule_ProvidesLoyaltyApiServiceFactory(NetworkingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoyaltyApiService get() {
    return providesLoyaltyApiService(module, contextProvider.get());
  }

  public static NetworkingModule_ProvidesLoyaltyApiServiceFactory create(NetworkingModule module, Provider<Context> contextProvider) {
    return new NetworkingModule_ProvidesLoyaltyApiServiceFactory(module, contextProvider);
  }

  /**
   * Callable directly with a module and Context, bypassing any Provider; it still rejects a null
   * return with NullPointerException, as get() does.
   */
  public static LoyaltyApiService providesLoyaltyApiService(NetworkingModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesLoyaltyApiService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
