/*
 * Supplies a FavoritePostUseCase by feeding schedulers, a posts-changes dispatcher and the social
 * API service into PostDetailModule.providesFavoritePostUseCase. It takes the same three
 * dependency types as the delete and downvote factories beside it. get() resolves them and
 * delegates to the static providesFavoritePostUseCase, which is the only place in this class that
 * calls the module.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.votes.FavoritePostUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostDetailModule_ProvidesFavoritePostUseCaseFactory implements Factory<FavoritePostUseCase> {
  private final PostDetailModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependency. A
   * null provider is not rejected here and surfaces as NullPointerException in get().
   */
  public PostDetailModule_ProvidesFavoritePostUseCaseFactory(PostDetailModule module,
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
    return providesFavoritePostUseCase(module, schedulersProvider.get(), dispatcherProvider.get(), socialApiServiceProvider.get());
  }

  public static PostDetailModule_ProvidesFavoritePostUseCaseFactory create(PostDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new PostDetailModule_ProvidesFavoritePostUseCaseFactory(module, schedulersProvider, dispatcherProvider, socialApiServiceProvider);
  }

  public static FavoritePostUseCase providesFavoritePostUseCase(PostDetailModule instance,
      ExecutionSchedulersRx2 schedulers, PostsChangesDispatcher dispatcher,
      SocialApiService socialApiService) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message,
    // so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.providesFavoritePostUseCase(schedulers, dispatcher, socialApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
