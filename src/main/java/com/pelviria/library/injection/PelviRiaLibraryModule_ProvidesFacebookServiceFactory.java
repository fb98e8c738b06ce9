/*
 * Produces FacebookService by taking a Context from contextProvider and passing it, with the
 * module, to providesFacebookService, which delegates to Injector.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.services.FacebookService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PelviRiaLibraryModule_ProvidesFacebookServiceFactory implements Factory<FacebookService> {
  private final PelviRiaLibraryModule module;

  /**
   * Not read at construction, so a failing Context binding only shows up on the first get().
   */
  private final Provider<Context> contextProvider;

  public PelviRiaLibraryModule_ProvidesFacebookServiceFactory(PelviRiaLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FacebookService get() {
    return providesFacebookService(module, contextProvider.get());
  }

  public static PelviRiaLibraryModule_ProvidesFacebookServiceFactory create(
      PelviRiaLibraryModule module, Provider<Context> contextProvider) {
    return new PelviRiaLibraryModule_ProvidesFacebookServiceFactory(module, contextProvider);
  }

  /**
   * Guards the module's result with checkNotNull, so a missing service fails at injection time
   * with NullPointerException instead of later at first use.
   */
  public static FacebookService providesFacebookService(PelviRiaLibraryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providesFacebookService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
