/*
 * Supplies FacebookTokenTracker to Dagger through the module's providesFacebookTokenTracker,
 * passing a Context resolved at request time.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.meseemsaccountsdk.FacebookTokenTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PelviRiaLibraryModule_ProvidesFacebookTokenTrackerFactory implements Factory<FacebookTokenTracker> {
  private final PelviRiaLibraryModule module;

  private final Provider<Context> contextProvider;

  public PelviRiaLibraryModule_ProvidesFacebookTokenTrackerFactory(PelviRiaLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context comes from contextProvider on each call; the module uses it only to reach the
   * Injector that holds the tracker.
   */
  @Override
  public FacebookTokenTracker get() {
    return providesFacebookTokenTracker(module, contextProvider.get());
  }

  public static PelviRiaLibraryModule_ProvidesFacebookTokenTrackerFactory create(
      PelviRiaLibraryModule module, Provider<Context> contextProvider) {
    return new PelviRiaLibraryModule_ProvidesFacebookTokenTrackerFactory(module, contextProvider);
  }

  /**
   * Any null from the module becomes NullPointerException here rather than being injected.
   */
  public static FacebookTokenTracker providesFacebookTokenTracker(PelviRiaLibraryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providesFacebookTokenTracker(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
