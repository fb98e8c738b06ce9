/*
 * Supplies a LoadPostDetailUseCase by passing an Rx2 scheduler set and the social API service to
 * PostDetailModule.providesLoadPostDetailUseCase. Unlike the vote and delete factories here, it
 * takes no posts-changes dispatcher.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.LoadPostDetailUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostDetailModule_ProvidesLoadPostDetailUseCaseFactory implements Factory<LoadPostDetailUseCase> {
  private final PostDetailModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SocialApiService> serviceProvider;

  /**
   * Only stores references; no provider is invoked until get().
   */
  public PostDetailModule_ProvidesLoadPostDetailUseCaseFactory(PostDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> serviceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Resolves schedulers, then the API service, on every call and asks the module for a new result
   * each time; nothing is memoized in this class.
   */
  @Override
  public LoadPostDetailUseCase get() {
    return providesLoadPostDetailUseCase(module, schedulersProvider.get(), serviceProvider.get());
  }

  public static PostDetailModule_ProvidesLoadPostDetailUseCaseFactory create(
      PostDetailModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> serviceProvider) {
    return new PostDetailModule_ProvidesLoadPostDetailUseCaseFactory(module, schedulersProvider, serviceProvider);
  }

  public static LoadPostDetailUseCase providesLoadPostDetailUseCase(PostDetailModule instance,
      ExecutionSchedulersRx2 schedulers, SocialApiService service) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // binding.
    return Preconditions.checkNotNull(instance.providesLoadPostDetailUseCase(schedulers, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
