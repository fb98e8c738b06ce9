/*
 * Factory that turns a Context and the module into a LocationService via providesLocationService,
 * refusing null results.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.services.LocationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PelviRiaLibraryModule_ProvidesLocationServiceFactory implements Factory<LocationService> {
  private final PelviRiaLibraryModule module;

  private final Provider<Context> contextProvider;

  public PelviRiaLibraryModule_ProvidesLocationServiceFactory(PelviRiaLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationService get() {
    return providesLocationService(module, contextProvider.get());
  }

  public static PelviRiaLibraryModule_ProvidesLocationServiceFactory create(
      PelviRiaLibraryModule module, Provider<Context> contextProvider) {
    return new PelviRiaLibraryModule_ProvidesLocationServiceFactory(module, contextProvider);
  }

  /**
   * Replaces a null LocationService with a NullPointerException carrying the given message, so no
   * null reaches the graph.
   */
  public static LocationService providesLocationService(PelviRiaLibraryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providesLocationService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
