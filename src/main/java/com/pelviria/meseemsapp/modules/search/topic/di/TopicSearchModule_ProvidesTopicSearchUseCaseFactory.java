/*
 * Adapts TopicSearchModule.providesTopicSearchUseCase to Dagger's Factory type. Each get pulls the
 * schedulers and the API service from their providers, then asks the module for a use case,
 * throwing when the module returns null. No caching happens here; DaggerTopicSearchComponent wraps
 * this factory in DoubleCheck so the use case is built once per component.
 */
package com.pelviria.meseemsapp.modules.search.topic.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.search.TopicSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopicSearchModule_ProvidesTopicSearchUseCaseFactory
    implements Factory<TopicSearchUseCase> {
  private final TopicSearchModule module;

  /**
   * In the component this reads from the AppComponent on each call, which happens only once
   * because of the DoubleCheck wrapper.
   */
  private final Provider<ExecutionSchedulersRx2> executionSchedulersProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public TopicSearchModule_ProvidesTopicSearchUseCaseFactory(
      TopicSearchModule module,
      Provider<ExecutionSchedulersRx2> executionSchedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.executionSchedulersProvider = executionSchedulersProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  @Override
  public TopicSearchUseCase get() {
    // Arguments are evaluated left to right, so the schedulers provider is queried before the API
    // service provider; a null from either throws before the module is reached.
    return providesTopicSearchUseCase(
        module, executionSchedulersProvider.get(), socialApiServiceProvider.get());
  }

  /**
   * Takes providers instead of values so nothing is fetched until get runs.
   */
  public static TopicSearchModule_ProvidesTopicSearchUseCaseFactory create(
      TopicSearchModule module,
      Provider<ExecutionSchedulersRx2> executionSchedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new TopicSearchModule_ProvidesTopicSearchUseCaseFactory(
        module, executionSchedulersProvider, socialApiServiceProvider);
  }

  /**
   * Static form that applies the null check to the module's result; a null use case throws
   * NullPointerException with the message below.
   */
  public static TopicSearchUseCase providesTopicSearchUseCase(
      TopicSearchModule instance,
      ExecutionSchedulersRx2 executionSchedulersRx2,
      SocialApiService socialApiService) {
    return Preconditions.checkNotNull(
        instance.providesTopicSearchUseCase(executionSchedulersRx2, socialApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
