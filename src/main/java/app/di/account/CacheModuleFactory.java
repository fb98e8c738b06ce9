/*
 * Provides a Cache for ContextComponentImpl: get() resolves a Context and passes it to
 * ContextModule.provideCache, and a null result is rejected.
 */
package app.di.account;

import android.content.Context;

import app.cache.Cache;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheModuleFactory implements Provider<Cache> {
  private final ContextModule module;

  private final Provider<Context> contextProvider;

  private CacheModuleFactory(ContextModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideCache(module, contextProvider.get());
  }

  /**
   * The component wraps the returned factory in DoubleCheck, so only the first get() creates a
   * Cache.
   */
  public static CacheModuleFactory create(ContextModule module,
                                   Provider<Context> contextProvider) {
    return new CacheModuleFactory(module, contextProvider);
  }

  public static Cache provideCache(ContextModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
