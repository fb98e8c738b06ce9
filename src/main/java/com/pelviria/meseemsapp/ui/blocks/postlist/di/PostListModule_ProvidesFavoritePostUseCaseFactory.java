/*
 * Builds a FavoritePostUseCase via PostListModule from three dependencies: an Rx2 scheduler set, a
 * posts-changes dispatcher and the social API service. The factory holds only the module and the
 * providers for those three. get() resolves them and delegates to the static
 * providesFavoritePostUseCase, which callers with ready instances may also use directly. A null
 * coming back from the module is rejected with an exception.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.votes.FavoritePostUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostListModule_ProvidesFavoritePostUseCaseFactory implements Factory<FavoritePostUseCase> {
  private final PostListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  /**
   * Storing the providers defers building every dependency until get(), so this constructor cannot
   * fail because of one of them.
   */
  public PostListModule_ProvidesFavoritePostUseCaseFactory(PostListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  @Override
  public FavoritePostUseCase get() {
    // The schedulers provider is asked first, the dispatcher second and the API service last; if
    // an earlier one throws, the later ones are never called. A fresh module call happens on every
    // get().
    return providesFavoritePostUseCase(module, schedulersProvider.get(), dispatcherProvider.get(), socialApiServiceProvider.get());
  }

  public static PostListModule_ProvidesFavoritePostUseCaseFactory create(PostListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new PostListModule_ProvidesFavoritePostUseCaseFactory(module, schedulersProvider, dispatcherProvider, socialApiServiceProvider);
  }

  public static FavoritePostUseCase providesFavoritePostUseCase(PostListModule module,
      ExecutionSchedulersRx2 schedulers, PostsChangesDispatcher postsChangesDispatcher,
      SocialApiService socialApiService) {
    // checkNotNull turns a null module result into a NullPointerException with this message
    // instead of returning it.
    return Preconditions.checkNotNull(module.providesFavoritePostUseCase(schedulers, postsChangesDispatcher, socialApiService) , "Cannot return null from a non-@Nullable @Provides method");
  }
}
