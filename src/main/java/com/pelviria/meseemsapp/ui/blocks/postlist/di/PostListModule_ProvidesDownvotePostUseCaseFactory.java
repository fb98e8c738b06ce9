/*
 * Produces a DownvotePostUseCase through PostListModule, feeding it an Rx2 scheduler set, a
 * posts-changes dispatcher and the social API service. The providers stay unresolved until get().
 * get() fetches one value from each and routes them through the static
 * providesDownvotePostUseCase. Callers that already have the three values can call that static
 * method themselves, and a null from the module becomes an exception instead of a return value.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.votes.DownvotePostUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostListModule_ProvidesDownvotePostUseCaseFactory implements Factory<DownvotePostUseCase> {
  private final PostListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  /**
   * The providers are stored as given and none is invoked here, so construction succeeds even
   * before the dependencies can be built.
   */
  public PostListModule_ProvidesDownvotePostUseCaseFactory(PostListModule module,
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
    // The arguments resolve left to right (schedulers, dispatcher, API service), and a throwing
    // provider stops the rest. This class keeps no instance, so each get() asks the module anew.
    return providesDownvotePostUseCase(module, schedulersProvider.get(), dispatcherProvider.get(), socialApiServiceProvider.get());
  }

  public static PostListModule_ProvidesDownvotePostUseCaseFactory create(PostListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new PostListModule_ProvidesDownvotePostUseCaseFactory(module, schedulersProvider, dispatcherProvider, socialApiServiceProvider);
  }

  public static DownvotePostUseCase providesDownvotePostUseCase(PostListModule module,
      ExecutionSchedulersRx2 schedulers, PostsChangesDispatcher postsChangesDispatcher,
      SocialApiService socialApiService) {
    // When the module returns null, checkNotNull throws a NullPointerException with this message,
    // so consumers never receive a null use case.
    return Preconditions.checkNotNull(module.providesDownvotePostUseCase(schedulers, postsChangesDispatcher, socialApiService) , "Cannot return null from a non-@Nullable @Provides method");
  }
}
