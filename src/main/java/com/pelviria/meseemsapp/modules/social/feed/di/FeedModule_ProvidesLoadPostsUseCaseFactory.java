/*
 * Hands out LoadPostsUseCase by passing an Rx2 scheduler set and the social API service into
 * FeedModule's providesLoadPostsUseCase. Unlike the delete, downvote and favorite factories, it
 * passes no PostsChangesDispatcher, so the use case built here gets only schedulers and the API
 * service.
 */
package com.pelviria.meseemsapp.modules.social.feed.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.LoadPostsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvidesLoadPostsUseCaseFactory implements Factory<LoadPostsUseCase> {
  private final FeedModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public FeedModule_ProvidesLoadPostsUseCaseFactory(FeedModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  @Override
  public LoadPostsUseCase get() {
    // Both providers are asked on every get(), so the factory itself never reuses a use case.
    return providesLoadPostsUseCase(module, schedulersProvider.get(), socialApiServiceProvider.get());
  }

  public static FeedModule_ProvidesLoadPostsUseCaseFactory create(FeedModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new FeedModule_ProvidesLoadPostsUseCaseFactory(module, schedulersProvider, socialApiServiceProvider);
  }

  public static LoadPostsUseCase providesLoadPostsUseCase(FeedModule instance,
      ExecutionSchedulersRx2 schedulers, SocialApiService socialApiService) {
    // A null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesLoadPostsUseCase(schedulers, socialApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
