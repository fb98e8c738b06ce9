/*
 * Supplies LoadTopicDetailsUseCase from an Rx2 scheduler set and TopicRepositoryRx2, and
 * FeedModule's providesLoadTopicDetailsUseCase does the construction. Its data source is the topic
 * repository rather than the social API service that the post factories use.
 */
package com.pelviria.meseemsapp.modules.social.feed.di;

import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.topic.LoadTopicDetailsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvidesLoadTopicDetailsUseCaseFactory implements Factory<LoadTopicDetailsUseCase> {
  private final FeedModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<TopicRepositoryRx2> topicRepositoryProvider;

  public FeedModule_ProvidesLoadTopicDetailsUseCaseFactory(FeedModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<TopicRepositoryRx2> topicRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.topicRepositoryProvider = topicRepositoryProvider;
  }

  @Override
  public LoadTopicDetailsUseCase get() {
    // Schedulers are resolved before the repository on each call, and nothing is cached between
    // calls.
    return providesLoadTopicDetailsUseCase(module, schedulersProvider.get(), topicRepositoryProvider.get());
  }

  public static FeedModule_ProvidesLoadTopicDetailsUseCaseFactory create(FeedModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<TopicRepositoryRx2> topicRepositoryProvider) {
    return new FeedModule_ProvidesLoadTopicDetailsUseCaseFactory(module, schedulersProvider, topicRepositoryProvider);
  }

  public static LoadTopicDetailsUseCase providesLoadTopicDetailsUseCase(FeedModule instance,
      ExecutionSchedulersRx2 schedulers, TopicRepositoryRx2 topicRepository) {
    // The non-null check turns a null from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.providesLoadTopicDetailsUseCase(schedulers, topicRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
