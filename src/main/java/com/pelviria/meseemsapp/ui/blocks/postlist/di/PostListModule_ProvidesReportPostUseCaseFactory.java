/*
 * Creates a ReportPostUseCase through PostListModule from an Rx2 scheduler set, a posts-changes
 * dispatcher and the social API service. It holds the module plus one provider per dependency and
 * resolves them only inside get(). get() then calls the static providesReportPostUseCase. Code
 * that already holds the three instances can call that static method directly, and a null from the
 * module is rejected.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.votes.ReportPostUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostListModule_ProvidesReportPostUseCaseFactory implements Factory<ReportPostUseCase> {
  private final PostListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  /**
   * Only references are kept, and resolving the providers is left to get().
   */
  public PostListModule_ProvidesReportPostUseCaseFactory(PostListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  @Override
  public ReportPostUseCase get() {
    // Schedulers are resolved first, then the dispatcher, then the API service, and a provider
    // that throws prevents the later ones from running. Each call goes back to the module instead
    // of returning a stored instance.
    return providesReportPostUseCase(module, schedulersProvider.get(), dispatcherProvider.get(), socialApiServiceProvider.get());
  }

  public static PostListModule_ProvidesReportPostUseCaseFactory create(PostListModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new PostListModule_ProvidesReportPostUseCaseFactory(module, schedulersProvider, dispatcherProvider, socialApiServiceProvider);
  }

  public static ReportPostUseCase providesReportPostUseCase(PostListModule module,
      ExecutionSchedulersRx2 schedulers, PostsChangesDispatcher postsChangesDispatcher,
      SocialApiService socialApiService) {
    // A null module result is converted into a NullPointerException carrying this message rather
    // than being returned.
    return Preconditions.checkNotNull(module.providesReportPostUseCase(schedulers, postsChangesDispatcher, socialApiService) , "Cannot return null from a non-@Nullable @Provides method");
  }
}
