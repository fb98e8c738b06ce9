/*
 * Supplies the use case that removes a rating vote on a post. get() resolves schedulers, a posts
 * changes dispatcher and the social API service, in that order, and hands them to FeedModule's
 * providesRemoveRatingVoteUseCase. The constructor and create only store references, and each
 * get() resolves all three providers again.
 */
package com.pelviria.meseemsapp.modules.social.feed.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.votes.RemoveRatingVoteUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvidesRemoveRatingVoteUseCaseFactory implements Factory<RemoveRatingVoteUseCase> {
  private final FeedModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  /**
   * Same dispatcher type that the observable factory consumes to build the PostsChangesObservable
   * passed to the post presenter.
   */
  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public FeedModule_ProvidesRemoveRatingVoteUseCaseFactory(FeedModule module,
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
    // Arguments are resolved left to right, schedulers first; if one provider throws, the later
    // ones are skipped and the module is not called.
    return providesRemoveRatingVoteUseCase(module, schedulersProvider.get(), dispatcherProvider.get(), socialApiServiceProvider.get());
  }

  public static FeedModule_ProvidesRemoveRatingVoteUseCaseFactory create(FeedModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    // Only wraps the constructor, so creating the factory resolves nothing.
    return new FeedModule_ProvidesRemoveRatingVoteUseCaseFactory(module, schedulersProvider, dispatcherProvider, socialApiServiceProvider);
  }

  public static RemoveRatingVoteUseCase providesRemoveRatingVoteUseCase(FeedModule instance,
      ExecutionSchedulersRx2 schedulers, PostsChangesDispatcher dispatcher,
      SocialApiService socialApiService) {
    // A null result from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesRemoveRatingVoteUseCase(schedulers, dispatcher, socialApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
