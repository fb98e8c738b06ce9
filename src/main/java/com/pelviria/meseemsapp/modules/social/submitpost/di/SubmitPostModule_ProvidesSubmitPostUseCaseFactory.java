/*
 * Builds the SubmitPostUseCase by taking schedulers, a posts-change dispatcher and the social API
 * service from their providers and handing them to the module's providesSubmitPostUseCase. get()
 * resolves all three providers on each call and calls the module again, so this factory keeps no
 * instance of its own. A null result is rejected with a NullPointerException.
 */
package com.pelviria.meseemsapp.modules.social.submitpost.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.SubmitPostUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubmitPostModule_ProvidesSubmitPostUseCaseFactory implements Factory<SubmitPostUseCase> {
  private final SubmitPostModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<PostsChangesDispatcher> dispatcherProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public SubmitPostModule_ProvidesSubmitPostUseCaseFactory(SubmitPostModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  @Override
  public SubmitPostUseCase get() {
    // The order here fixes the wiring: schedulers first, then the dispatcher, then the API
    // service, matching the module method's parameters.
    return providesSubmitPostUseCase(module, schedulersProvider.get(), dispatcherProvider.get(), socialApiServiceProvider.get());
  }

  public static SubmitPostModule_ProvidesSubmitPostUseCaseFactory create(SubmitPostModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<PostsChangesDispatcher> dispatcherProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new SubmitPostModule_ProvidesSubmitPostUseCaseFactory(module, schedulersProvider, dispatcherProvider, socialApiServiceProvider);
  }

  public static SubmitPostUseCase providesSubmitPostUseCase(SubmitPostModule instance,
      ExecutionSchedulersRx2 executionSchedulers, PostsChangesDispatcher eventEmitter,
      SocialApiService socialApiService) {
    // The dispatcher arrives under the name eventEmitter, but it is the same
    // PostsChangesDispatcher value, passed on unchanged.
    return Preconditions.checkNotNull(instance.providesSubmitPostUseCase(executionSchedulers, eventEmitter, socialApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
