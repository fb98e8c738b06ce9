/*
 * Wraps the module's load-topic-list method as a Provider and feeds it schedulers and the topic
 * repository, both fetched fresh on each get. The factory caches nothing; the component adds
 * DoubleCheck so that only one LoadTopicListUseCase exists per component.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.di;

import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.topic.LoadTopicListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstTopicsSelectionModule_ProvidesLoadTopicListUseCaseFactory implements Factory<LoadTopicListUseCase> {
  private final FirstTopicsSelectionModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<TopicRepositoryRx2> topicRepositoryProvider;

  public FirstTopicsSelectionModule_ProvidesLoadTopicListUseCaseFactory(
      FirstTopicsSelectionModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<TopicRepositoryRx2> topicRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.topicRepositoryProvider = topicRepositoryProvider;
  }

  /**
   * Asks for schedulers before the repository, so a null schedulers value from AppComponent fails
   * first.
   */
  @Override
  public LoadTopicListUseCase get() {
    return providesLoadTopicListUseCase(module, schedulersProvider.get(), topicRepositoryProvider.get());
  }

  public static FirstTopicsSelectionModule_ProvidesLoadTopicListUseCaseFactory create(
      FirstTopicsSelectionModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<TopicRepositoryRx2> topicRepositoryProvider) {
    return new FirstTopicsSelectionModule_ProvidesLoadTopicListUseCaseFactory(module, schedulersProvider, topicRepositoryProvider);
  }

  /**
   * Calls the module method directly and throws NullPointerException if it returns null; this
   * check is what guarantees a non-null result.
   */
  public static LoadTopicListUseCase providesLoadTopicListUseCase(
      FirstTopicsSelectionModule instance, ExecutionSchedulersRx2 schedulersRx2,
      TopicRepositoryRx2 topicRepositoryRx2) {
    return Preconditions.checkNotNull(instance.providesLoadTopicListUseCase(schedulersRx2, topicRepositoryRx2), "Cannot return null from a non-@Nullable @Provides method");
  }
}
