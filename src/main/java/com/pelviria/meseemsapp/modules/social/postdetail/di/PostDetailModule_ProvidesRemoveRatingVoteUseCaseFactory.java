/*
 * Supplies a RemoveRatingVoteUseCase on demand by resolving three dependencies from providers and
 * passing them to PostDetailModule. The constructor and create only store the module and
 * providers, so nothing is resolved until get runs. get then fetches the schedulers, the
 * dispatcher and the API service, in that order, and hands them to the static method. The static
 * method rejects a null result from the module.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.votes.RemoveRatingVoteUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostDetailModule_ProvidesRemoveRatingVoteUseCaseFactory implements Factory<RemoveRatingVoteUseCase> {
  private final PostDetailModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public PostDetailModule_ProvidesRemoveRatingVoteUseCaseFactory(PostDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  /**
   * Each call resolves every provider again and asks the module again. This class keeps no cached
   * use case, so whether callers share one instance depends on the providers and the module.
   */
  @Override
  public RemoveRatingVoteUseCase get() {
    return providesRemoveRatingVoteUseCase(module, schedulersProvider.get(), dispatcherProvider.get(), socialApiServiceProvider.get());
  }

  /**
   * Same as calling the constructor: it stores its arguments as given and resolves none of them.
   */
  public static PostDetailModule_ProvidesRemoveRatingVoteUseCaseFactory create(PostDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new PostDetailModule_ProvidesRemoveRatingVoteUseCaseFactory(module, schedulersProvider, dispatcherProvider, socialApiServiceProvider);
  }

  /**
   * Can be called with dependencies that are already resolved, bypassing the providers. If the
   * module returns null, checkNotNull throws NullPointerException with the message below instead
   * of passing null on.
   */
  public static RemoveRatingVoteUseCase providesRemoveRatingVoteUseCase(PostDetailModule module,
      ExecutionSchedulersRx2 schedulers, PostsChangesDispatcher dispatcher,
      SocialApiService socialApiService) {
    return Preconditions.checkNotNull(module.providesRemoveRatingVoteUseCase(schedulers, dispatcher, socialApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
