/*
 * Adapts PelviRiaLibraryModule's RetrieveScheduledSurveysService method to Dagger's Factory
 * contract, with a static entry point that checks the module's result for null.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.services.RetrieveScheduledSurveysService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies RetrieveScheduledSurveysService by calling PelviRiaLibraryModule with the Context from
 * contextProvider. It keeps no instance, so each get() reaches the module again unless something
 * caches around this factory.
 */
public final class PelviRiaLibraryModule_ProvidesRetrieveScheduledSurveysServiceFactory implements Factory<RetrieveScheduledSurveysService> {
  /**
   * Module instance held for the factory's lifetime and invoked on each get().
   */
  private final PelviRiaLibraryModule module;

  /**
   * Resolved inside get() rather than at construction, so the factory can be built before a
   * Context is requested from the graph.
   */
  private final Provider<Context> contextProvider;

  public PelviRiaLibraryModule_ProvidesRetrieveScheduledSurveysServiceFactory(PelviRiaLibraryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RetrieveScheduledSurveysService get() {
    return providesRetrieveScheduledSurveysService(module, contextProvider.get());
  }

  public static PelviRiaLibraryModule_ProvidesRetrieveScheduledSurveysServiceFactory create(PelviRiaLibraryModule module, Provider<Context> contextProvider) {
    return new PelviRiaLibraryModule_ProvidesRetrieveScheduledSurveysServiceFactory(module, contextProvider);
  }

  public static RetrieveScheduledSurveysService providesRetrieveScheduledSurveysService(PelviRiaLibraryModule instance, Context context) {
    // Shared by get() and direct callers: a null from the module throws NullPointerException with
    // the quoted message instead of returning.
    return Preconditions.checkNotNull(instance.providesRetrieveScheduledSurveysService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
