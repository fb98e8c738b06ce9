/*
 * Produces a SubmitReplyUseCase by fetching schedulers, dispatcher and API service from stored
 * providers when get is called, then passing them to PostDetailModule. Creating the factory
 * resolves nothing. The shared static method both serves get and allows direct calls, and it
 * ensures the module never yields null to the caller.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.SubmitReplyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostDetailModule_ProvidesSubmitReplyUseCaseFactory implements Factory<SubmitReplyUseCase> {
  private final PostDetailModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public PostDetailModule_ProvidesSubmitReplyUseCaseFactory(PostDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  /**
   * Every call resolves the three providers again and calls the module again. Arguments are
   * evaluated left to right, so the schedulers are resolved first and the service last.
   */
  @Override
  public SubmitReplyUseCase get() {
    return providesSubmitReplyUseCase(module, schedulersProvider.get(), dispatcherProvider.get(), socialApiServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor; the providers are stored, not invoked.
   */
  public static PostDetailModule_ProvidesSubmitReplyUseCaseFactory create(PostDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new PostDetailModule_ProvidesSubmitReplyUseCaseFactory(module, schedulersProvider, dispatcherProvider, socialApiServiceProvider);
  }

  /**
   * Direct path for callers holding resolved dependencies. A null return from the module raises
   * NullPointerException via checkNotNull.
   */
  public static SubmitReplyUseCase providesSubmitReplyUseCase(PostDetailModule module,
      ExecutionSchedulersRx2 schedulers, PostsChangesDispatcher dispatcher,
      SocialApiService socialApiService) {
    return Preconditions.checkNotNull(module.providesSubmitReplyUseCase(schedulers, dispatcher, socialApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
