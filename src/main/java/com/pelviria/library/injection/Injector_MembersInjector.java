/*
 * Fills Injector's okHttpClient field from a Provider, writing the package-private field directly,
 * which works only because both classes share this package.
 */
package com.pelviria.library.injection;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class Injector_MembersInjector implements MembersInjector<Injector> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public Injector_MembersInjector(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<Injector> create(Provider<OkHttpClient> okHttpClientProvider) {
    return new Injector_MembersInjector(okHttpClientProvider);
  }

  @Override
  public void injectMembers(Injector instance) {
    // Calls get() on every injection, so each call writes whatever client the provider returns at
    // that moment.
    injectOkHttpClient(instance, okHttpClientProvider.get());
  }

  public static void injectOkHttpClient(Injector instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
