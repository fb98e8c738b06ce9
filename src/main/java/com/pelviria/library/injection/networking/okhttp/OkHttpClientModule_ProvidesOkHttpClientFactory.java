/*
 * Produces an OkHttpClient from OkHttpClientModule. It creates a new client on every get, so
 * single-instance behavior comes only from the DoubleCheck wrapper that the component puts around
 * it.
 */
package com.pelviria.library.injection.networking.okhttp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpClientModule module;

  public OkHttpClientModule_ProvidesOkHttpClientFactory(OkHttpClientModule module) {
    this.module = module;
  }

  @Override 
  public OkHttpClient get() {  
    return providesOkHttpClient(module);
  }

  public static OkHttpClientModule_ProvidesOkHttpClientFactory create(OkHttpClientModule module) {
    return new OkHttpClientModule_ProvidesOkHttpClientFactory(module);
  }

  public static OkHttpClient providesOkHttpClient(OkHttpClientModule module) {
    // A null client from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesOkHttpClient(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
