/*
 * Supplies the dispatcher behind the module's named binding, with no inputs, by delegating to the
 * module through a static helper that rejects null.
 */
package com.pelviria.meseemsapp.di;

import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatchersModule_ProvidesRefreshableViewDispatcherFactory implements Factory<RefreshableViewDispatcher> {
  private final DispatchersModule module;

  public DispatchersModule_ProvidesRefreshableViewDispatcherFactory(DispatchersModule module) {
    this.module = module;
  }

  @Override
  public RefreshableViewDispatcher get() {
    // Creates a new dispatcher on every call. The single shared instance that the @Singleton
    // binding promises depends on the scoping around this factory.
    return providesRefreshableViewDispatcher(module);
  }

  public static DispatchersModule_ProvidesRefreshableViewDispatcherFactory create(
      DispatchersModule module) {
    return new DispatchersModule_ProvidesRefreshableViewDispatcherFactory(module);
  }

  public static RefreshableViewDispatcher providesRefreshableViewDispatcher(
      DispatchersModule instance) {
    // A null return from the module fails here with this message.
    return Preconditions.checkNotNull(instance.providesRefreshableViewDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
