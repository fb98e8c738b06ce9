/*
 * Turns three providers into a SubmitPostUseCase through PostDetailModule, resolving them only
 * when get is called. Unlike its sibling factories, this one takes the API service provider before
 * the dispatcher provider. That order matches the parameter order of the module's
 * providesSubmitPostUseCase. The static method wraps the module call so that a null result fails
 * at once.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.SubmitPostUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostDetailModule_ProvidesSubmitPostUseCaseFactory implements Factory<SubmitPostUseCase> {
  private final PostDetailModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  /**
   * Kept last in every parameter list of this class. Because its type differs from the service
   * provider's, swapping the two arguments would not compile.
   */
  private final Provider<PostsChangesDispatcher> postsChangesDispatcherProvider;

  public PostDetailModule_ProvidesSubmitPostUseCaseFactory(PostDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<PostsChangesDispatcher> postsChangesDispatcherProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
    this.postsChangesDispatcherProvider = postsChangesDispatcherProvider;
  }

  /**
   * Resolves the schedulers, the service and the dispatcher in that order on every call, then
   * delegates. The use case is not stored.
   */
  @Override
  public SubmitPostUseCase get() {
    return providesSubmitPostUseCase(module, schedulersProvider.get(), socialApiServiceProvider.get(), postsChangesDispatcherProvider.get());
  }

  /**
   * Equivalent to the constructor; no provider is called here.
   */
  public static PostDetailModule_ProvidesSubmitPostUseCaseFactory create(PostDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<PostsChangesDispatcher> postsChangesDispatcherProvider) {
    return new PostDetailModule_ProvidesSubmitPostUseCaseFactory(module, schedulersProvider, socialApiServiceProvider, postsChangesDispatcherProvider);
  }

  /**
   * Takes resolved values rather than providers. checkNotNull throws NullPointerException with the
   * message below if the module yields null.
   */
  public static SubmitPostUseCase providesSubmitPostUseCase(PostDetailModule module,
      ExecutionSchedulersRx2 schedulers, SocialApiService socialApiService,
      PostsChangesDispatcher postsChangesDispatcher) {
    return Preconditions.checkNotNull(module.providesSubmitPostUseCase(schedulers, socialApiService, postsChangesDispatcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
