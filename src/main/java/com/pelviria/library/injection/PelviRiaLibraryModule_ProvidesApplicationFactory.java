/*
 * Factory returning the module's Application through providesApplication, with a null check on the
 * result.
 */
package com.pelviria.library.injection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PelviRiaLibraryModule_ProvidesApplicationFactory implements Factory<Application> {
  private final PelviRiaLibraryModule module;

  /**
   * Stores the module only; create() is the static equivalent of this constructor.
   */
  public PelviRiaLibraryModule_ProvidesApplicationFactory(PelviRiaLibraryModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return providesApplication(module);
  }

  public static PelviRiaLibraryModule_ProvidesApplicationFactory create(PelviRiaLibraryModule module) {
    return new PelviRiaLibraryModule_ProvidesApplicationFactory(module);
  }

  /**
   * Throws NullPointerException carrying the message below if the module was constructed with a
   * null Application.
   */
  public static Application providesApplication(PelviRiaLibraryModule instance) {
    return Preconditions.checkNotNull(instance.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
