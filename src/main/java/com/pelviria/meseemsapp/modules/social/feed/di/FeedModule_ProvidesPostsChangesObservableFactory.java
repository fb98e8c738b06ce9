/*
 * Supplies the PostsChangesObservable by resolving a PostsChangesDispatcher and passing it to
 * FeedModule's providesPostsChangesObservable. The dispatcher is resolved again on every get()
 * call.
 */
package com.pelviria.meseemsapp.modules.social.feed.di;

import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.PostsChangesObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvidesPostsChangesObservableFactory implements Factory<PostsChangesObservable> {
  private final FeedModule module;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  public FeedModule_ProvidesPostsChangesObservableFactory(FeedModule module,
      Provider<PostsChangesDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PostsChangesObservable get() {
    // The dispatcher is resolved before the module runs, so a throwing dispatcher provider stops
    // the call before the module is reached.
    return providesPostsChangesObservable(module, dispatcherProvider.get());
  }

  public static FeedModule_ProvidesPostsChangesObservableFactory create(FeedModule module,
      Provider<PostsChangesDispatcher> dispatcherProvider) {
    return new FeedModule_ProvidesPostsChangesObservableFactory(module, dispatcherProvider);
  }

  public static PostsChangesObservable providesPostsChangesObservable(FeedModule instance,
      PostsChangesDispatcher dispatcher) {
    // A null from the module becomes a NullPointerException with this message instead of a null
    // observable.
    return Preconditions.checkNotNull(instance.providesPostsChangesObservable(dispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
