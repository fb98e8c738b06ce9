/*
 * Builds FavoritePostUseCase instances for the feed from an Rx2 scheduler set, a
 * PostsChangesDispatcher and the social API service, with FeedModule's providesFavoritePostUseCase
 * doing the construction. The fields hold providers rather than resolved objects, so dependency
 * lookup waits until get() and is repeated on each call.
 */
package com.pelviria.meseemsapp.modules.social.feed.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.votes.FavoritePostUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implementing Factory lets the graph treat this class as a Provider of FavoritePostUseCase.
 */
public final class FeedModule_ProvidesFavoritePostUseCaseFactory implements Factory<FavoritePostUseCase> {
  private final FeedModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public FeedModule_ProvidesFavoritePostUseCaseFactory(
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
  public FavoritePostUseCase get() {
    // Each get() asks all three providers again before delegating. A provider that throws stops
    // the chain before the module method runs.
    return providesFavoritePostUseCase(module, schedulersProvider.get(), dispatcherProvider.get(), socialApiServiceProvider.get());
  }

  public static FeedModule_ProvidesFavoritePostUseCaseFactory create(FeedModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new FeedModule_ProvidesFavoritePostUseCaseFactory(module, schedulersProvider, dispatcherProvider, socialApiServiceProvider);
  }

  /**
   * Can be called directly with dependencies that are already built. The module's result is still
   * checked, and a null raises NullPointerException with the message below.
   */
  public static FavoritePostUseCase providesFavoritePostUseCase(FeedModule instance,
      ExecutionSchedulersRx2 schedulers, PostsChangesDispatcher dispatcher,
      SocialApiService socialApiService) {
    return Preconditions.checkNotNull(instance.providesFavoritePostUseCase(schedulers, dispatcher, socialApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
