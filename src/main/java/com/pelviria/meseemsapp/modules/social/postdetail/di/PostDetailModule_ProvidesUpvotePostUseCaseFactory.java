/*
 * Creates an UpvotePostUseCase by pulling the schedulers, dispatcher and API service from their
 * providers when get runs, then asking PostDetailModule to build it. Construction only saves
 * references. The static method is shared by get and direct callers, and it fails fast if the
 * module hands back null.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.votes.UpvotePostUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostDetailModule_ProvidesUpvotePostUseCaseFactory implements Factory<UpvotePostUseCase> {
  private final PostDetailModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  /**
   * Supplies the same SocialApiService that the sibling factories call socialApiServiceProvider.
   */
  private final Provider<SocialApiService> serviceProvider;

  public PostDetailModule_ProvidesUpvotePostUseCaseFactory(PostDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> serviceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Resolves the schedulers, dispatcher and service in argument order on every call, then
   * delegates. Nothing is cached here.
   */
  @Override
  public UpvotePostUseCase get() {
    return providesUpvotePostUseCase(module, schedulersProvider.get(), dispatcherProvider.get(), serviceProvider.get());
  }

  /**
   * Equivalent to the constructor; none of the providers are called.
   */
  public static PostDetailModule_ProvidesUpvotePostUseCaseFactory create(PostDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> serviceProvider) {
    return new PostDetailModule_ProvidesUpvotePostUseCaseFactory(module, schedulersProvider, dispatcherProvider, serviceProvider);
  }

  /**
   * Accepts resolved dependencies directly. checkNotNull throws NullPointerException if the module
   * returns null.
   */
  public static UpvotePostUseCase providesUpvotePostUseCase(PostDetailModule module,
      ExecutionSchedulersRx2 schedulers, PostsChangesDispatcher dispatcher,
      SocialApiService service) {
    return Preconditions.checkNotNull(module.providesUpvotePostUseCase(schedulers, dispatcher, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
