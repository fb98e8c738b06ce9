/*
 * Provides DownvotePostUseCase to the feed graph from the same three inputs as the delete factory:
 * schedulers, the posts-change dispatcher and the social API service. It passes them to
 * FeedModule's providesDownvotePostUseCase. Only providers are stored, so every get() resolves the
 * inputs anew and the factory never memoizes the use case.
 */
package com.pelviria.meseemsapp.modules.social.feed.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.votes.DownvotePostUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvidesDownvotePostUseCaseFactory implements Factory<DownvotePostUseCase> {
  private final FeedModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public FeedModule_ProvidesDownvotePostUseCaseFactory(
      FeedModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  @Override
  public DownvotePostUseCase get() {
    // Dependencies are fetched in field order and then handed straight to the static method, so
    // both ways of building share one null check.
    return providesDownvotePostUseCase(module, schedulersProvider.get(), dispatcherProvider.get(), socialApiServiceProvider.get());
  }

  /**
   * create is equivalent to the constructor. Either way nothing is resolved until get() is called.
   */
  public static FeedModule_ProvidesDownvotePostUseCaseFactory create(FeedModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new FeedModule_ProvidesDownvotePostUseCaseFactory(module, schedulersProvider, dispatcherProvider, socialApiServiceProvider);
  }

  public static DownvotePostUseCase providesDownvotePostUseCase(FeedModule instance,
      ExecutionSchedulersRx2 schedulers, PostsChangesDispatcher dispatcher,
      SocialApiService socialApiService) {
    // If the module returns null, this throws NullPointerException with the given message rather
    // than passing null on.
    return Preconditions.checkNotNull(instance.providesDownvotePostUseCase(schedulers, dispatcher, socialApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
