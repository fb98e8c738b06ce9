/*
 * Supplies the use case that removes a post from favorites. get() resolves schedulers, a posts
 * changes dispatcher and the social API service, in that order, and hands them to FeedModule's
 * providesUnfavoritePostUseCase. Construction stores references only, so no dependency is resolved
 * until get(), and every call resolves all three again.
 */
package com.pelviria.meseemsapp.modules.social.feed.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.votes.UnfavoritePostUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvidesUnfavoritePostUseCaseFactory implements Factory<UnfavoritePostUseCase> {
  private final FeedModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  /**
   * Same dispatcher type the observable factory consumes to build the PostsChangesObservable for
   * the post presenter.
   */
  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public FeedModule_ProvidesUnfavoritePostUseCaseFactory(FeedModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  @Override
  public UnfavoritePostUseCase get() {
    // Providers are asked left to right; if one throws, the later ones are skipped and the module
    // is not called.
    return providesUnfavoritePostUseCase(module, schedulersProvider.get(), dispatcherProvider.get(), socialApiServiceProvider.get());
  }

  public static FeedModule_ProvidesUnfavoritePostUseCaseFactory create(FeedModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    // Only wraps the constructor; nothing is resolved here.
    return new FeedModule_ProvidesUnfavoritePostUseCaseFactory(module, schedulersProvider, dispatcherProvider, socialApiServiceProvider);
  }

  public static UnfavoritePostUseCase providesUnfavoritePostUseCase(FeedModule instance,
      ExecutionSchedulersRx2 schedulers, PostsChangesDispatcher dispatcher,
      SocialApiService socialApiService) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesUnfavoritePostUseCase(schedulers, dispatcher, socialApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
