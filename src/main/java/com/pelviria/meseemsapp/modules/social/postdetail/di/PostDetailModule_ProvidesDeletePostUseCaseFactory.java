/*
 * Supplies a DeletePostUseCase to the post-detail dependency graph. The constructor, or the
 * equivalent static create, stores the module and one provider each for schedulers, the
 * posts-changes dispatcher and the social API service. get() resolves all three and passes them to
 * the static providesDeletePostUseCase, which calls the module and refuses a null result.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.DeletePostUseCase;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostDetailModule_ProvidesDeletePostUseCaseFactory implements Factory<DeletePostUseCase> {
  /**
   * Every get() call uses this same module instance. Nothing here checks it for null, so a null
   * module only fails once get() runs.
   */
  private final PostDetailModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public PostDetailModule_ProvidesDeletePostUseCaseFactory(
      PostDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  /**
   * Providers are asked left to right: schedulers, then dispatcher, then API service. If one
   * throws, the rest are not asked and the module is never called. Nothing is cached, so each call
   * reaches the module again.
   */
  @Override
  public DeletePostUseCase get() {
    return providesDeletePostUseCase(module, schedulersProvider.get(), dispatcherProvider.get(), socialApiServiceProvider.get());
  }

  public static PostDetailModule_ProvidesDeletePostUseCaseFactory create(PostDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new PostDetailModule_ProvidesDeletePostUseCaseFactory(module, schedulersProvider, dispatcherProvider, socialApiServiceProvider);
  }

  public static DeletePostUseCase providesDeletePostUseCase(PostDetailModule instance,
      ExecutionSchedulersRx2 schedulers, PostsChangesDispatcher dispatcher,
      SocialApiService socialApiService) {
    return Preconditions.checkNotNull(instance.providesDeletePostUseCase(schedulers, dispatcher, socialApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
