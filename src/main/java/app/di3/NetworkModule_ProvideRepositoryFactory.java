package app.di3;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import data.Repository;

/**
 * A provider with no dependencies. Each get() asks the module for a repository and throws
 * NullPointerException if it gets null.
 */
public final class NetworkModule_ProvideRepositoryFactory implements Provider<Repository> {
  public final NetworkModule module;

  public NetworkModule_ProvideRepositoryFactory(NetworkModule module) {
    this.module = module;
  }

  public static NetworkModule_ProvideRepositoryFactory create(NetworkModule module) {
    return new NetworkModule_ProvideRepositoryFactory(module);
  }

  public static Repository proxyProvideRepository(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Repository get() {
    return proxyProvideRepository(module);
  }
}
