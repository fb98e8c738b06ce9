/*
 * Adapts StorageModule.providePermissionChecker to a Provider<PermissionChecker>. Each get() first
 * resolves the Context from contextProvider, then calls the module through the static proxy, which
 * throws NullPointerException if the module returns null. AppComponentImpl passes the cached
 * contextProvider and wraps this factory in DoubleCheck, so one checker is built per component.
 */
package app.di3;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import permission.PermissionChecker;

public final class StorageModule_ProvidePermissionCheckerFactory implements Provider<PermissionChecker> {
  public final StorageModule module;

  public final Provider<Context> contextProvider;

  public StorageModule_ProvidePermissionCheckerFactory(
      StorageModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static StorageModule_ProvidePermissionCheckerFactory create(
      StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModule_ProvidePermissionCheckerFactory(module, contextProvider);
  }

  public static PermissionChecker proxyProvidePermissionChecker(
      StorageModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.providePermissionChecker(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PermissionChecker get() {
    return proxyProvidePermissionChecker(module, contextProvider.get());
  }
}
