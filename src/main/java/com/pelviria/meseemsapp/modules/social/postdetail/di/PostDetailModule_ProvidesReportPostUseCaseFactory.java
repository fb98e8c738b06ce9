/*
 * Builds a ReportPostUseCase on request by pulling the schedulers, posts-changes dispatcher and
 * social API service from their providers and giving them to PostDetailModule. Construction is
 * lazy: the constructor and create only keep references. Resolution happens inside get, through
 * the static method, which also turns a null module result into an exception.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.votes.ReportPostUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostDetailModule_ProvidesReportPostUseCaseFactory implements Factory<ReportPostUseCase> {
  private final PostDetailModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public PostDetailModule_ProvidesReportPostUseCaseFactory(PostDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  /**
   * Arguments are evaluated left to right, so the schedulers are resolved first, then the
   * dispatcher, then the service. Each call repeats this in full, because no instance is held
   * here.
   */
  @Override
  public ReportPostUseCase get() {
    return providesReportPostUseCase(module, schedulersProvider.get(), dispatcherProvider.get(), socialApiServiceProvider.get());
  }

  /**
   * Static alternative to the constructor; it stores the providers without calling them.
   */
  public static PostDetailModule_ProvidesReportPostUseCaseFactory create(PostDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new PostDetailModule_ProvidesReportPostUseCaseFactory(module, schedulersProvider, dispatcherProvider, socialApiServiceProvider);
  }

  /**
   * Works without providers when the caller already has the three dependencies. A null from the
   * module makes checkNotNull throw NullPointerException.
   */
  public static ReportPostUseCase providesReportPostUseCase(PostDetailModule module,
      ExecutionSchedulersRx2 schedulers, PostsChangesDispatcher dispatcher,
      SocialApiService socialApiService) {
    return Preconditions.checkNotNull(module.providesReportPostUseCase(schedulers, dispatcher, socialApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
