/*
 * Supplies UpvotePostUseCase instances to the Dagger object graph by delegating to FeedModule's
 * provider method. The constructor, or the static create, captures the module and three providers.
 * Each get() call pulls the schedulers, dispatcher and API service from those providers and passes
 * them to the static providesUpvotePostUseCase. That method forwards to the module and rejects a
 * null result.
 */
package com.pelviria.meseemsapp.modules.social.feed.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.votes.UpvotePostUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvidesUpvotePostUseCaseFactory implements Factory<UpvotePostUseCase> {
  /**
   * Module whose providesUpvotePostUseCase builds the use case; kept so that every get() can call
   * it again.
   */
  private final FeedModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public FeedModule_ProvidesUpvotePostUseCaseFactory(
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
  public UpvotePostUseCase get() {
    // Dependencies are resolved on each get() call rather than cached here, so whether callers
    // share instances depends on how the supplied providers are scoped.
    return providesUpvotePostUseCase(
        module,
        schedulersProvider.get(),
        dispatcherProvider.get(),
        socialApiServiceProvider.get());
  }

  public static FeedModule_ProvidesUpvotePostUseCaseFactory create(
      FeedModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new FeedModule_ProvidesUpvotePostUseCaseFactory(
        module, schedulersProvider, dispatcherProvider, socialApiServiceProvider);
  }

  /**
   * Static entry point that takes already-resolved dependencies, so a caller can build the use
   * case without going through Provider objects.
   */
  public static UpvotePostUseCase providesUpvotePostUseCase(
      FeedModule instance,
      ExecutionSchedulersRx2 schedulers,
      PostsChangesDispatcher dispatcher,
      SocialApiService socialApiService) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so a null never reaches an injection site.
    return Preconditions.checkNotNull(
        instance.providesUpvotePostUseCase(schedulers, dispatcher, socialApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
