/*
 * Produces SocialApiService for the Dagger component by resolving a Context from contextProvider
 * and passing it, with the stored NetworkingModule, to the null-checked static helper.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.networking.social.SocialApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvidesSocialApiServiceFactory implements Factory<SocialApiService> {
  private final NetworkingModule module;

  /**
   * Read lazily inside get(), never in the constructor, so building this factory does not require
   * a Context yet.
   */
  private final Provider<Context> contextProvider;

  public NetworkingModule_ProvidesSocialApiServiceFactory(NetworkingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SocialApiService get() {
    // Each call pulls a new Context and calls into the module anew; keeping one SocialApiService
    // across injections is left to scoping outside this class.
    return providesSocialApiService(module, contextProvider.get());
  }

  public static NetworkingModule_ProvidesSocialApiServiceFactory create(NetworkingModule module, Provider<Context> contextProvider) {
    return new NetworkingModule_ProvidesSocialApiServiceFactory(module, contextProvider);
  }

  public static SocialApiService providesSocialApiService(NetworkingModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesSocialApiService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
