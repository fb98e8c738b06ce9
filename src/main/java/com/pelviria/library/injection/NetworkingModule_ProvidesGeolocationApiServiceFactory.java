/*
 * Supplies GeoLocationApiService by delegating to NetworkingModule.providesGeolocationApiService
 * with a Context drawn from contextProvider, checking the result for null before returning it.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.networking.geolocation.GeoLocationApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvidesGeolocationApiServiceFactory implements Factory<GeoLocationApiService> {
  private final NetworkingModule module;

  private final Provider<Context> contextProvider;

  public NetworkingModule_ProvidesGeolocationApiServiceFactory(NetworkingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeoLocationApiService get() {
    return providesGeolocationApiService(module, contextProvider.get());
  }

  /**
   * Same result as the constructor; it only stores both references, so nothing is looked up until
   * get() is called.
   */
  public static NetworkingModule_ProvidesGeolocationApiServiceFactory create(NetworkingModule module, Provider<Context> contextProvider) {
    return new NetworkingModule_ProvidesGeolocationApiServiceFactory(module, contextProvider);
  }

  public static GeoLocationApiService providesGeolocationApiService(NetworkingModule instance, Context context) {
    // A null from the module becomes a NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(instance.providesGeolocationApiService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
