/*
 * Exposes the module's subscribe-to-topic method as a Provider built from schedulers, the social
 * API service and the topic repository. Each get reads all three providers and calls the module,
 * keeping no result. The component wraps this factory in DoubleCheck, and both the presenter and
 * the subscribe-list use case then draw on that one cached instance.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.topic.SubscribeToTopicUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstTopicsSelectionModule_ProvidesSubscribeToTopicUseCaseFactory implements Factory<SubscribeToTopicUseCase> {
  private final FirstTopicsSelectionModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  private final Provider<TopicRepositoryRx2> topicRepositoryProvider;

  public FirstTopicsSelectionModule_ProvidesSubscribeToTopicUseCaseFactory(
      FirstTopicsSelectionModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<TopicRepositoryRx2> topicRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
    this.topicRepositoryProvider = topicRepositoryProvider;
  }

  /**
   * Reads schedulers, then the API service, then the repository, matching the module method's
   * parameter order. The update use case takes the repository before the API service, so the two
   * argument lists are not interchangeable.
   */
  @Override
  public SubscribeToTopicUseCase get() {
    return providesSubscribeToTopicUseCase(module, schedulersProvider.get(), socialApiServiceProvider.get(), topicRepositoryProvider.get());
  }

  public static FirstTopicsSelectionModule_ProvidesSubscribeToTopicUseCaseFactory create(
      FirstTopicsSelectionModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<TopicRepositoryRx2> topicRepositoryProvider) {
    return new FirstTopicsSelectionModule_ProvidesSubscribeToTopicUseCaseFactory(module, schedulersProvider, socialApiServiceProvider, topicRepositoryProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null, so every value
   * this factory hands out is non-null.
   */
  public static SubscribeToTopicUseCase providesSubscribeToTopicUseCase(
      FirstTopicsSelectionModule instance, ExecutionSchedulersRx2 schedulersRx2,
      SocialApiService socialApiService, TopicRepositoryRx2 topicRepositoryRx2) {
    return Preconditions.checkNotNull(instance.providesSubscribeToTopicUseCase(schedulersRx2, socialApiService, topicRepositoryRx2), "Cannot return null from a non-@Nullable @Provides method");
  }
}
