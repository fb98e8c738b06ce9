/*
 * Provides PostsChangesDispatcher, the object behind the component's postChangesDispatcher
 * accessor, by passing a Context and the module to providesPostsChangesDispatcher.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.usecases.social.PostsChangesDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PelviRiaLibraryModule_ProvidesPostsChangesDispatcherFactory implements Factory<PostsChangesDispatcher> {
  private final PelviRiaLibraryModule module;

  private final Provider<Context> contextProvider;

  public PelviRiaLibraryModule_ProvidesPostsChangesDispatcherFactory(PelviRiaLibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context first, then lets the module fetch the dispatcher from Injector.
   */
  @Override
  public PostsChangesDispatcher get() {
    return providesPostsChangesDispatcher(module, contextProvider.get());
  }

  public static PelviRiaLibraryModule_ProvidesPostsChangesDispatcherFactory create(
      PelviRiaLibraryModule module, Provider<Context> contextProvider) {
    return new PelviRiaLibraryModule_ProvidesPostsChangesDispatcherFactory(module, contextProvider);
  }

  /**
   * Returns the dispatcher unchanged, or throws NullPointerException with the message below when
   * the module yields null.
   */
  public static PostsChangesDispatcher providesPostsChangesDispatcher(PelviRiaLibraryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providesPostsChangesDispatcher(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
