/*
 * Dagger Factory for the Context binding: get() asks the held module for provideApplicationContext
 * and rejects a null result.
 */
package com.pelviria.library.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PelviRiaLibraryModule_ProvideApplicationContextFactory implements Factory<Context> {
  /**
   * The module whose Application is returned; nothing is cached here, so any scope is applied by
   * whatever wraps this factory.
   */
  private final PelviRiaLibraryModule module;

  public PelviRiaLibraryModule_ProvideApplicationContextFactory(PelviRiaLibraryModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static PelviRiaLibraryModule_ProvideApplicationContextFactory create(PelviRiaLibraryModule module) {
    return new PelviRiaLibraryModule_ProvideApplicationContextFactory(module);
  }

  /**
   * Static form for callers that have the module but no factory; Preconditions.checkNotNull throws
   * NullPointerException with the given message when the module returns null.
   */
  public static Context provideApplicationContext(PelviRiaLibraryModule instance) {
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
