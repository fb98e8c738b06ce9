/*
 * Factory for ExecutionSchedulersRx2, which PelviRiaLibraryComponent does not expose, so the
 * instance reaches only bindings that depend on it. It combines the stored module with a Context
 * taken from contextProvider at each get().
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.usecases.ExecutionSchedulersRx2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PelviRiaLibraryModule_ProvidesExecutionSchedulersRx2Factory implements Factory<ExecutionSchedulersRx2> {
  private final PelviRiaLibraryModule module;

  /**
   * Holds the provider rather than a Context, so the Context is fetched lazily on each request.
   */
  private final Provider<Context> contextProvider;

  public PelviRiaLibraryModule_ProvidesExecutionSchedulersRx2Factory(PelviRiaLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExecutionSchedulersRx2 get() {
    return providesExecutionSchedulersRx2(module, contextProvider.get());
  }

  public static PelviRiaLibraryModule_ProvidesExecutionSchedulersRx2Factory create(
      PelviRiaLibraryModule module, Provider<Context> contextProvider) {
    return new PelviRiaLibraryModule_ProvidesExecutionSchedulersRx2Factory(module, contextProvider);
  }

  /**
   * Usable without a factory instance when the Context is already at hand; a null return from the
   * module becomes NullPointerException.
   */
  public static ExecutionSchedulersRx2 providesExecutionSchedulersRx2(PelviRiaLibraryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providesExecutionSchedulersRx2(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
