/*
 * Creates LoadTopicListUseCase for the feed by passing an Rx2 scheduler set and TopicRepositoryRx2
 * to FeedModule's providesLoadTopicListUseCase. It keeps the two providers and resolves them again
 * on every get(), so each request reaches the module and the factory holds no instance.
 */
package com.pelviria.meseemsapp.modules.social.feed.di;

import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.topic.LoadTopicListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvidesLoadTopicListUseCaseFactory implements Factory<LoadTopicListUseCase> {
  private final FeedModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<TopicRepositoryRx2> topicRepositoryProvider;

  public FeedModule_ProvidesLoadTopicListUseCaseFactory(FeedModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<TopicRepositoryRx2> topicRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.topicRepositoryProvider = topicRepositoryProvider;
  }

  @Override
  public LoadTopicListUseCase get() {
    // Provider order is schedulers then repository, matching the static method's parameter list.
    return providesLoadTopicListUseCase(module, schedulersProvider.get(), topicRepositoryProvider.get());
  }

  public static FeedModule_ProvidesLoadTopicListUseCaseFactory create(FeedModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<TopicRepositoryRx2> topicRepositoryProvider) {
    return new FeedModule_ProvidesLoadTopicListUseCaseFactory(module, schedulersProvider, topicRepositoryProvider);
  }

  /**
   * This static entry point runs the same construction with objects already in hand and skips the
   * providers. A null result is still refused.
   */
  public static LoadTopicListUseCase providesLoadTopicListUseCase(FeedModule instance,
      ExecutionSchedulersRx2 schedulers, TopicRepositoryRx2 topicRepository) {
    return Preconditions.checkNotNull(instance.providesLoadTopicListUseCase(schedulers, topicRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
