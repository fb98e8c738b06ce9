/*
 * Wraps NetworkModule.provideRepository as a Provider<RemoteConfig>, throwing NullPointerException
 * if the module returns null. Unlike the DoubleCheck-wrapped providers, this get() caches nothing:
 * each call asks the module again, which builds a new RemoteConfigFirebaseImpl.
 */
package app.di3;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.pelviria.meseemsapp.remoteconfig.RemoteConfig;

public final class NetworkModule_ProvideRepositoryFactory implements Provider<RemoteConfig> {
  public final NetworkModule module;

  public NetworkModule_ProvideRepositoryFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideRepositoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRepositoryFactory(module);
  }

  public static RemoteConfig proxyProvideRepository(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteConfig get() {
    return proxyProvideRepository(module);
  }
}
