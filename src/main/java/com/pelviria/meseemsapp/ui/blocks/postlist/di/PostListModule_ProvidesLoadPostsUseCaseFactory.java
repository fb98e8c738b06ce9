/*
 * Provides a LoadPostsUseCase from PostListModule using an Rx2 scheduler set and the social API
 * service. No PostsChangesDispatcher is involved, unlike the vote, favorite, report and delete
 * factories in this package. Dependencies stay behind providers until get(), which resolves them
 * and calls the static providesLoadPostsUseCase.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.LoadPostsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostListModule_ProvidesLoadPostsUseCaseFactory implements Factory<LoadPostsUseCase> {
  private final PostListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public PostListModule_ProvidesLoadPostsUseCaseFactory(PostListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  @Override
  public LoadPostsUseCase get() {
    // Schedulers are fetched before the API service, and each call builds through the module again
    // rather than reusing an earlier result.
    return providesLoadPostsUseCase(module, schedulersProvider.get(), socialApiServiceProvider.get());
  }

  public static PostListModule_ProvidesLoadPostsUseCaseFactory create(PostListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new PostListModule_ProvidesLoadPostsUseCaseFactory(module, schedulersProvider, socialApiServiceProvider);
  }

  public static LoadPostsUseCase providesLoadPostsUseCase(PostListModule module,
      ExecutionSchedulersRx2 schedulers, SocialApiService socialApiService) {
    // A null from the module surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesLoadPostsUseCase(schedulers, socialApiService) , "Cannot return null from a non-@Nullable @Provides method");
  }
}
