/*
 * Supplies a RemoveRatingVoteUseCase built by PostListModule from an Rx2 scheduler set, a
 * posts-changes dispatcher and the social API service. The module and the three providers are
 * stored without being resolved. get() pulls a value from each provider and hands them to the
 * static providesRemoveRatingVoteUseCase. That method is also usable on its own with resolved
 * values, and it turns a null module result into an exception.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.votes.RemoveRatingVoteUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostListModule_ProvidesRemoveRatingVoteUseCaseFactory implements Factory<RemoveRatingVoteUseCase> {
  private final PostListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  /**
   * No provider is called during construction, so a dependency that cannot be built yet only fails
   * later, at get().
   */
  public PostListModule_ProvidesRemoveRatingVoteUseCaseFactory(PostListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  @Override
  public RemoveRatingVoteUseCase get() {
    // The order is fixed by left-to-right evaluation: schedulers, dispatcher, then API service,
    // and an exception from one skips the rest. Because nothing is cached, repeated get() calls
    // each reach the module.
    return providesRemoveRatingVoteUseCase(module, schedulersProvider.get(), dispatcherProvider.get(), socialApiServiceProvider.get());
  }

  public static PostListModule_ProvidesRemoveRatingVoteUseCaseFactory create(PostListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new PostListModule_ProvidesRemoveRatingVoteUseCaseFactory(module, schedulersProvider, dispatcherProvider, socialApiServiceProvider);
  }

  public static RemoveRatingVoteUseCase providesRemoveRatingVoteUseCase(PostListModule module,
      ExecutionSchedulersRx2 schedulers, PostsChangesDispatcher postsChangesDispatcher,
      SocialApiService socialApiService) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // the use case handed out is never null.
    return Preconditions.checkNotNull(module.providesRemoveRatingVoteUseCase(schedulers, postsChangesDispatcher, socialApiService) , "Cannot return null from a non-@Nullable @Provides method");
  }
}
