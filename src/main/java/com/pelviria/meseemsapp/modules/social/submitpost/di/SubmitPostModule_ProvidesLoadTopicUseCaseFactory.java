/*
 * Adapts SubmitPostModule's load-topic provider method to a Factory over Rx2 schedulers and a
 * topic repository provider. get() draws one value from each provider and routes them through the
 * static method, which calls the module and refuses null.
 */
package com.pelviria.meseemsapp.modules.social.submitpost.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.topic.LoadTopicUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitPostModule_ProvidesLoadTopicUseCaseFactory implements Factory<LoadTopicUseCase> {
  private final SubmitPostModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<TopicRepositoryRx2> topicRepositoryProvider;

  public SubmitPostModule_ProvidesLoadTopicUseCaseFactory(
      SubmitPostModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<TopicRepositoryRx2> topicRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.topicRepositoryProvider = topicRepositoryProvider;
  }

  /**
   * Builds a fresh LoadTopicUseCase on each call; DaggerSubmitPostComponent relies on its
   * DoubleCheck wrapper to keep one per component.
   */
  @Override
  public LoadTopicUseCase get() {
    return providesLoadTopicUseCase(module, schedulersProvider.get(), topicRepositoryProvider.get());
  }

  /**
   * Stores the providers without reading them.
   */
  public static SubmitPostModule_ProvidesLoadTopicUseCaseFactory create(
      SubmitPostModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<TopicRepositoryRx2> topicRepositoryProvider) {
    return new SubmitPostModule_ProvidesLoadTopicUseCaseFactory(module, schedulersProvider, topicRepositoryProvider);
  }

  /**
   * Static, so the module call can be made with values already resolved; a null from the module
   * raises NullPointerException with the message below.
   */
  public static LoadTopicUseCase providesLoadTopicUseCase(
      SubmitPostModule instance,
      ExecutionSchedulersRx2 schedulers,
      TopicRepositoryRx2 topicRepository) {
    return checkNotNull(
        instance.providesLoadTopicUseCase(schedulers, topicRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
