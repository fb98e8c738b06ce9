/*
 * Supplies a DeletePostUseCase by asking PostListModule to build one from an Rx2 scheduler set, a
 * posts-changes dispatcher and the social API service. The constructor only stores the module and
 * three providers, and nothing is resolved until get(). get() pulls one value from each provider
 * and passes them to the static providesDeletePostUseCase. Callers that already hold resolved
 * values can call that static method directly, and it refuses a null result from the module.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.DeletePostUseCase;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostListModule_ProvidesDeletePostUseCaseFactory implements Factory<DeletePostUseCase> {
  private final PostListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  /**
   * Only references are kept and no provider is called, so construction does not fail when a
   * dependency cannot be built yet.
   */
  public PostListModule_ProvidesDeletePostUseCaseFactory(PostListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  @Override
  public DeletePostUseCase get() {
    // Java evaluates these arguments left to right: schedulers first, then the dispatcher, then
    // the API service, and if one provider throws, the later ones are not asked. No result is
    // cached, so each call to get() asks the module again.
    return providesDeletePostUseCase(module, schedulersProvider.get(), dispatcherProvider.get(), socialApiServiceProvider.get());
  }

  public static PostListModule_ProvidesDeletePostUseCaseFactory create(PostListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new PostListModule_ProvidesDeletePostUseCaseFactory(module, schedulersProvider, dispatcherProvider, socialApiServiceProvider);
  }

  public static DeletePostUseCase providesDeletePostUseCase(PostListModule module,
      ExecutionSchedulersRx2 schedulers, PostsChangesDispatcher postsChangesDispatcher,
      SocialApiService socialApiService) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than passing null on to the consumer.
    return Preconditions.checkNotNull(module.providesDeletePostUseCase(schedulers, postsChangesDispatcher, socialApiService) , "Cannot return null from a non-@Nullable @Provides method");
  }
}
