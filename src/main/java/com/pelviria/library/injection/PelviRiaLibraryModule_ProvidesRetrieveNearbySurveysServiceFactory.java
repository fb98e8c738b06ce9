/*
 * Factory behind the component's retrieveNearbySurveysService accessor: it takes a Context from
 * contextProvider, calls the module's providesRetrieveNearbySurveysService and null-checks the
 * service it gets back.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.services.RetrieveNearbySurveysService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PelviRiaLibraryModule_ProvidesRetrieveNearbySurveysServiceFactory implements Factory<RetrieveNearbySurveysService> {
  private final PelviRiaLibraryModule module;

  /**
   * Read at each get(), never in the constructor, so creating the factory needs no Context yet.
   */
  private final Provider<Context> contextProvider;

  public PelviRiaLibraryModule_ProvidesRetrieveNearbySurveysServiceFactory(
      PelviRiaLibraryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RetrieveNearbySurveysService get() {
    return providesRetrieveNearbySurveysService(module, contextProvider.get());
  }

  /**
   * Equivalent to the constructor; the component wiring can use either to obtain a factory.
   */
  public static PelviRiaLibraryModule_ProvidesRetrieveNearbySurveysServiceFactory create(
      PelviRiaLibraryModule module, Provider<Context> contextProvider) {
    return new PelviRiaLibraryModule_ProvidesRetrieveNearbySurveysServiceFactory(module, contextProvider);
  }

  /**
   * A null service from the Injector lookup becomes NullPointerException instead of an injected
   * null.
   */
  public static RetrieveNearbySurveysService providesRetrieveNearbySurveysService(
      PelviRiaLibraryModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providesRetrieveNearbySurveysService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
