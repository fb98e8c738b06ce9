/*
 * Factory for FacebookServiceRx2: get() resolves the Context, then calls the module method that
 * fetches this service from Injector, checking the result for null.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.services.FacebookServiceRx2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no cached value; both create() and the constructor just store the module and the provider.
 */
public final class PelviRiaLibraryModule_ProvidesFacebookServiceRx2Factory implements Factory<FacebookServiceRx2> {
  private final PelviRiaLibraryModule module;

  private final Provider<Context> contextProvider;

  public PelviRiaLibraryModule_ProvidesFacebookServiceRx2Factory(PelviRiaLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FacebookServiceRx2 get() {
    return providesFacebookServiceRx2(module, contextProvider.get());
  }

  public static PelviRiaLibraryModule_ProvidesFacebookServiceRx2Factory create(
      PelviRiaLibraryModule module, Provider<Context> contextProvider) {
    return new PelviRiaLibraryModule_ProvidesFacebookServiceRx2Factory(module, contextProvider);
  }

  /**
   * Throws NullPointerException with the fixed message if the lookup returns null; the component
   * exposes no accessor for this type, so it is reached only as another binding's dependency.
   */
  public static FacebookServiceRx2 providesFacebookServiceRx2(PelviRiaLibraryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providesFacebookServiceRx2(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
