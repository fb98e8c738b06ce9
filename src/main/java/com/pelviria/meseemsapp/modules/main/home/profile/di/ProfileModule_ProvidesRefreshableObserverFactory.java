/*
 * Supplies a RefreshableViewObserver straight from ProfileModule.providesRefreshableObserver,
 * which takes no arguments, so the module instance is the only state this factory holds.
 */
package com.pelviria.meseemsapp.modules.main.home.profile.di;

import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileModule_ProvidesRefreshableObserverFactory implements Factory<RefreshableViewObserver> {
  private final ProfileModule module;

  public ProfileModule_ProvidesRefreshableObserverFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public RefreshableViewObserver get() {
    // Each call runs the module method again; nothing is cached here.
    return providesRefreshableObserver(module);
  }

  public static ProfileModule_ProvidesRefreshableObserverFactory create(ProfileModule module) {
    return new ProfileModule_ProvidesRefreshableObserverFactory(module);
  }

  public static RefreshableViewObserver providesRefreshableObserver(ProfileModule instance) {
    // A null observer is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesRefreshableObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
