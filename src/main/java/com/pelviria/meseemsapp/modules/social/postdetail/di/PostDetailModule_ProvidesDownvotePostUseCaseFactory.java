/*
 * Supplies a DownvotePostUseCase that PostDetailModule builds from an Rx2 scheduler set, a
 * posts-changes dispatcher and the social API service. The constructor or create captures the
 * providers, which are read only when get() runs. get() then delegates to the static
 * providesDownvotePostUseCase.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.votes.DownvotePostUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostDetailModule_ProvidesDownvotePostUseCaseFactory implements Factory<DownvotePostUseCase> {
  private final PostDetailModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  private final Provider<SocialApiService> serviceProvider;

  public PostDetailModule_ProvidesDownvotePostUseCaseFactory(PostDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> serviceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Each call pulls a fresh value from all three providers and invokes the module again; no result
   * is kept between calls.
   */
  @Override
  public DownvotePostUseCase get() {
    return providesDownvotePostUseCase(module, schedulersProvider.get(), dispatcherProvider.get(), serviceProvider.get());
  }

  public static PostDetailModule_ProvidesDownvotePostUseCaseFactory create(PostDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> serviceProvider) {
    return new PostDetailModule_ProvidesDownvotePostUseCaseFactory(module, schedulersProvider, dispatcherProvider, serviceProvider);
  }

  /**
   * A caller that already holds the three dependencies can use this without a factory instance. A
   * null from the module raises NullPointerException with the message below instead of being
   * returned.
   */
  public static DownvotePostUseCase providesDownvotePostUseCase(PostDetailModule instance,
      ExecutionSchedulersRx2 schedulers, PostsChangesDispatcher dispatcher,
      SocialApiService service) {
    return Preconditions.checkNotNull(instance.providesDownvotePostUseCase(schedulers, dispatcher, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
