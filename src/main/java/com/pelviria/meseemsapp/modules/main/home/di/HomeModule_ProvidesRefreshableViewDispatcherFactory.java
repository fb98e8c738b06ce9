/*
 * Factory that turns HomeModule's provider method into a Provider. Both get and the static
 * providesRefreshableViewDispatcher call the module method anew on each use. The result is checked
 * for null, so a module returning null fails with a NullPointerException carrying the given
 * message instead of handing null on.
 */
package com.pelviria.meseemsapp.modules.main.home.di;

import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvidesRefreshableViewDispatcherFactory implements Factory<RefreshableViewDispatcher> {
  private final HomeModule module;

  public HomeModule_ProvidesRefreshableViewDispatcherFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public RefreshableViewDispatcher get() {
    return providesRefreshableViewDispatcher(module);
  }

  public static HomeModule_ProvidesRefreshableViewDispatcherFactory create(HomeModule module) {
    return new HomeModule_ProvidesRefreshableViewDispatcherFactory(module);
  }

  public static RefreshableViewDispatcher providesRefreshableViewDispatcher(HomeModule instance) {
    return Preconditions.checkNotNull(instance.providesRefreshableViewDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
