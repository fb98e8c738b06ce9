/*
 * Supplies ExecutionSchedulers to Dagger by resolving a Context from its provider and passing it
 * to the module's provideExecutionSchedulers, which fetches the object from Injector.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.usecases.ExecutionSchedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PelviRiaLibraryModule_ProvideExecutionSchedulersFactory implements Factory<ExecutionSchedulers> {
  private final PelviRiaLibraryModule module;

  /**
   * Queried on every get(), so the Context is resolved when the schedulers are requested, not when
   * the factory is built.
   */
  private final Provider<Context> contextProvider;

  public PelviRiaLibraryModule_ProvideExecutionSchedulersFactory(PelviRiaLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExecutionSchedulers get() {
    return provideExecutionSchedulers(module, contextProvider.get());
  }

  public static PelviRiaLibraryModule_ProvideExecutionSchedulersFactory create(
      PelviRiaLibraryModule module, Provider<Context> contextProvider) {
    return new PelviRiaLibraryModule_ProvideExecutionSchedulersFactory(module, contextProvider);
  }

  /**
   * A null from the module turns into a NullPointerException here whenever the Injector lookup
   * yields null, so no null schedulers are ever injected.
   */
  public static ExecutionSchedulers provideExecutionSchedulers(PelviRiaLibraryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideExecutionSchedulers(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
