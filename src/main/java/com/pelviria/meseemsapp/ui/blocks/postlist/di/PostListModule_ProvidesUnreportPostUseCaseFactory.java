/*
 * Supplies an UnreportPostUseCase by having PostListModule build it from the schedulers, the
 * posts-changes dispatcher and the social API service. get() resolves those three providers and
 * delegates to the static providesUnreportPostUseCase, which calls the module and refuses a null
 * result.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.votes.UnreportPostUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostListModule_ProvidesUnreportPostUseCaseFactory implements Factory<UnreportPostUseCase> {
  private final PostListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public PostListModule_ProvidesUnreportPostUseCaseFactory(
      PostListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  /**
   * A call to get() reads every provider again and invokes the module again. The factory keeps no
   * instance between calls, so reuse depends only on the providers and the module.
   */
  @Override
  public UnreportPostUseCase get() {
    return providesUnreportPostUseCase(
        module, schedulersProvider.get(), dispatcherProvider.get(), socialApiServiceProvider.get());
  }

  public static PostListModule_ProvidesUnreportPostUseCaseFactory create(
      PostListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new PostListModule_ProvidesUnreportPostUseCaseFactory(
        module, schedulersProvider, dispatcherProvider, socialApiServiceProvider);
  }

  /**
   * A static form for callers that hold the dependencies directly and need no factory object.
   */
  public static UnreportPostUseCase providesUnreportPostUseCase(
      PostListModule instance,
      ExecutionSchedulersRx2 schedulers,
      PostsChangesDispatcher dispatcher,
      SocialApiService socialApiService) {
    // A null from the module becomes a failure carrying this message rather than an injected null.
    return Preconditions.checkNotNull(
        instance.providesUnreportPostUseCase(schedulers, dispatcher, socialApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
