/*
 * Supplies the use case for reporting a post. get() resolves schedulers, a posts changes
 * dispatcher and the social API service, in that order, and passes them to FeedModule's
 * providesReportPostUseCase. The constructor and create store references only, and every get()
 * resolves all three providers again.
 */
package com.pelviria.meseemsapp.modules.social.feed.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.votes.ReportPostUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvidesReportPostUseCaseFactory implements Factory<ReportPostUseCase> {
  private final FeedModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  /**
   * Same dispatcher type the observable factory turns into the PostsChangesObservable given to the
   * post presenter.
   */
  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public FeedModule_ProvidesReportPostUseCaseFactory(FeedModule module,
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
    // Evaluation runs left to right, so a throwing schedulers provider stops the call before the
    // dispatcher or API service is asked.
    return providesReportPostUseCase(module, schedulersProvider.get(), dispatcherProvider.get(), socialApiServiceProvider.get());
  }

  public static FeedModule_ProvidesReportPostUseCaseFactory create(FeedModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    // Equivalent to the constructor; no provider is touched here.
    return new FeedModule_ProvidesReportPostUseCaseFactory(module, schedulersProvider, dispatcherProvider, socialApiServiceProvider);
  }

  public static ReportPostUseCase providesReportPostUseCase(FeedModule instance,
      ExecutionSchedulersRx2 schedulers, PostsChangesDispatcher dispatcher,
      SocialApiService socialApiService) {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the presenter.
    return Preconditions.checkNotNull(instance.providesReportPostUseCase(schedulers, dispatcher, socialApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
