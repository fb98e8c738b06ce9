/*
 * Supplies a PostsChangesObservable that PostDetailModule derives from a PostsChangesDispatcher,
 * the same dispatcher type the delete, downvote and favorite factories pass to their use cases.
 * get() resolves the dispatcher and delegates to the static providesPostsChangesObservable.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.di;

import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.PostsChangesObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostDetailModule_ProvidesPostsChangesObservableFactory implements Factory<PostsChangesObservable> {
  private final PostDetailModule module;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  public PostDetailModule_ProvidesPostsChangesObservableFactory(PostDetailModule module,
      Provider<PostsChangesDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Asks the dispatcher provider and the module again on every call; nothing is cached. A null
   * from the module throws NullPointerException with the message in the static helper.
   */
  @Override
  public PostsChangesObservable get() {
    return providesPostsChangesObservable(module, dispatcherProvider.get());
  }

  public static PostDetailModule_ProvidesPostsChangesObservableFactory create(PostDetailModule module,
      Provider<PostsChangesDispatcher> dispatcherProvider) {
    return new PostDetailModule_ProvidesPostsChangesObservableFactory(module, dispatcherProvider);
  }

  public static PostsChangesObservable providesPostsChangesObservable(PostDetailModule instance,
      PostsChangesDispatcher dispatcher) {
    return Preconditions.checkNotNull(instance.providesPostsChangesObservable(dispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
