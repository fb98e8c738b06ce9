/*
 * Hands out the RefreshableViewObserver that PostListModule builds with no arguments, so this
 * factory keeps only the module and has no providers to resolve. Each get() calls the module
 * again, and a null result makes checkNotNull throw a NullPointerException instead of being
 * returned.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.di;

import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostListModule_ProvidesRefreshableObserverFactory implements Factory<RefreshableViewObserver> {
  private final PostListModule module;

  public PostListModule_ProvidesRefreshableObserverFactory(PostListModule module) {
    this.module = module;
  }

  @Override
  public RefreshableViewObserver get() {
    return providesRefreshableObserver(module);
  }

  public static PostListModule_ProvidesRefreshableObserverFactory create(PostListModule module) {
    return new PostListModule_ProvidesRefreshableObserverFactory(module);
  }

  public static RefreshableViewObserver providesRefreshableObserver(PostListModule module) {
    return Preconditions.checkNotNull(module.providesRefreshableObserver() , "Cannot return null from a non-@Nullable @Provides method");
  }
}
