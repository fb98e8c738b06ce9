/*
 * Produces FaqApiService by handing NetworkingModule the Context currently given by
 * contextProvider; within this class the static helper is the only path to the module method.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.networking.faq.FaqApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvidesFaqApiServiceFactory implements Factory<FaqApiService> {
  private final NetworkingModule module;

  private final Provider<Context> contextProvider;

  public NetworkingModule_ProvidesFaqApiServiceFactory(NetworkingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FaqApiService get() {
    // contextProvider.get() runs before the module call on every invocation, so the Context is
    // never cached here and can differ per call if its provider allows.
    return providesFaqApiService(module, contextProvider.get());
  }

  public static NetworkingModule_ProvidesFaqApiServiceFactory create(NetworkingModule module, Provider<Context> contextProvider) {
    return new NetworkingModule_ProvidesFaqApiServiceFactory(module, contextProvider);
  }

  public static FaqApiService providesFaqApiService(NetworkingModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesFaqApiService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
