/*
 * Supplies the PermissionChecker binding. get() resolves a Context through its provider and passes
 * it, with the module, to the static helper, which builds the checker via the module and rejects a
 * null result. Which Context is used is decided by the graph's Context binding, not by this
 * factory.
 */
package com.pelviria.meseemsapp.di;

import android.content.Context;

import com.pelviria.meseemsapp.permissonprovider.PermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermissionCheckerModule_ProvidesPermissionCheckerFactory implements Factory<PermissionChecker> {
  private final PermissionCheckerModule module;

  private final Provider<Context> contextProvider;

  public PermissionCheckerModule_ProvidesPermissionCheckerFactory(PermissionCheckerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionChecker get() {
    // The Context is fetched anew on every call; this factory keeps it in no field.
    return providesPermissionChecker(module, contextProvider.get());
  }

  public static PermissionCheckerModule_ProvidesPermissionCheckerFactory create(
      PermissionCheckerModule module, Provider<Context> contextProvider) {
    return new PermissionCheckerModule_ProvidesPermissionCheckerFactory(module, contextProvider);
  }

  public static PermissionChecker providesPermissionChecker(PermissionCheckerModule instance,
      Context context) {
    // A null return from the module fails here with this message.
    return Preconditions.checkNotNull(instance.providesPermissionChecker(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
