/*
 * Supplies LocationServiceRx2 to the graph, resolving a Context per request and handing it to the
 * module method that queries Injector.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.services.LocationServiceRx2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PelviRiaLibraryModule_ProvidesLocationServiceRx2Factory implements Factory<LocationServiceRx2> {
  private final PelviRiaLibraryModule module;

  /**
   * Stored as a provider rather than a Context so the value is fetched lazily, only when a
   * LocationServiceRx2 is requested.
   */
  private final Provider<Context> contextProvider;

  public PelviRiaLibraryModule_ProvidesLocationServiceRx2Factory(PelviRiaLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationServiceRx2 get() {
    return providesLocationServiceRx2(module, contextProvider.get());
  }

  public static PelviRiaLibraryModule_ProvidesLocationServiceRx2Factory create(
      PelviRiaLibraryModule module, Provider<Context> contextProvider) {
    return new PelviRiaLibraryModule_ProvidesLocationServiceRx2Factory(module, contextProvider);
  }

  /**
   * checkNotNull makes a null lookup result fail with NullPointerException; the type has no
   * component accessor, so it is only injected into other bindings.
   */
  public static LocationServiceRx2 providesLocationServiceRx2(PelviRiaLibraryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providesLocationServiceRx2(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
