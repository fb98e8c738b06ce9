/*
 * Provides an UnfavoritePostUseCase through PostDetailModule, deferring the lookup of its
 * schedulers, dispatcher and API service until get is called. The constructor and create only
 * record the module and providers. get resolves each dependency and routes the call through the
 * static method, which refuses a null module result.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.votes.UnfavoritePostUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostDetailModule_ProvidesUnfavoritePostUseCaseFactory implements Factory<UnfavoritePostUseCase> {
  private final PostDetailModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public PostDetailModule_ProvidesUnfavoritePostUseCaseFactory(PostDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  /**
   * Nothing is cached: each call resolves the schedulers, then the dispatcher, then the service,
   * and asks the module for a use case.
   */
  @Override
  public UnfavoritePostUseCase get() {
    return providesUnfavoritePostUseCase(module, schedulersProvider.get(), dispatcherProvider.get(), socialApiServiceProvider.get());
  }

  /**
   * Same effect as the constructor; no dependency is resolved yet.
   */
  public static PostDetailModule_ProvidesUnfavoritePostUseCaseFactory create(PostDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new PostDetailModule_ProvidesUnfavoritePostUseCaseFactory(module, schedulersProvider, dispatcherProvider, socialApiServiceProvider);
  }

  /**
   * Usable with already resolved dependencies. When the module returns null, checkNotNull throws
   * NullPointerException carrying the message below.
   */
  public static UnfavoritePostUseCase providesUnfavoritePostUseCase(PostDetailModule module,
      ExecutionSchedulersRx2 schedulers, PostsChangesDispatcher dispatcher,
      SocialApiService socialApiService) {
    return Preconditions.checkNotNull(module.providesUnfavoritePostUseCase(schedulers, dispatcher, socialApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
