/*
 * Obtains a PostsChangesObservable from PostListModule, built from a PostsChangesDispatcher that
 * is pulled from its provider only when get() runs. The static providesPostsChangesObservable does
 * the same for a caller that already holds a dispatcher, and it throws instead of returning null.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.di;

import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.PostsChangesObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostListModule_ProvidesPostsChangesObservableFactory implements Factory<PostsChangesObservable> {
  private final PostListModule module;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  public PostListModule_ProvidesPostsChangesObservableFactory(PostListModule module,
      Provider<PostsChangesDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PostsChangesObservable get() {
    // Each call fetches the dispatcher again and asks the module for its result; nothing is kept
    // here.
    return providesPostsChangesObservable(module, dispatcherProvider.get());
  }

  public static PostListModule_ProvidesPostsChangesObservableFactory create(PostListModule module,
      Provider<PostsChangesDispatcher> dispatcherProvider) {
    return new PostListModule_ProvidesPostsChangesObservableFactory(module, dispatcherProvider);
  }

  public static PostsChangesObservable providesPostsChangesObservable(PostListModule module,
      PostsChangesDispatcher dispatcher) {
    return Preconditions.checkNotNull(module.providesPostsChangesObservable(dispatcher) , "Cannot return null from a non-@Nullable @Provides method");
  }
}
