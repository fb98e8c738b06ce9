/*
 * Supplies AccountApiService to the Dagger component: get() reads a Context from contextProvider
 * and passes it, with the stored NetworkingModule, to the static helper, which invokes the module
 * method and refuses a null result.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.networking.account.AccountApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvidesAccountApiServiceFactory implements Factory<AccountApiService> {
  private final NetworkingModule module;

  private final Provider<Context> contextProvider;

  public NetworkingModule_ProvidesAccountApiServiceFactory(NetworkingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountApiService get() {
    // No instance is kept, so each call reaches the module again; single-instance behaviour relies
    // on scoping applied around this factory.
    return providesAccountApiService(module, contextProvider.get());
  }

  public static NetworkingModule_ProvidesAccountApiServiceFactory create(NetworkingModule module, Provider<Context> contextProvider) {
    return new NetworkingModule_ProvidesAccountApiServiceFactory(module, contextProvider);
  }

  public static AccountApiService providesAccountApiService(NetworkingModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesAccountApiService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
