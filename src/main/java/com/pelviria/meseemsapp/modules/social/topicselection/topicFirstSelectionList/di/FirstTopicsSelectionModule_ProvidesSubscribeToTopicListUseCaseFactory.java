/*
 * Turns the module's subscribe-to-topic-list method into a Provider. Its inputs are schedulers
 * plus a SubscribeToTopicUseCase that comes from another provider, not from AppComponent. The
 * factory makes a new use case on each get; caching comes from the DoubleCheck wrapper the
 * component adds.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.di;

import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.topic.SubscribeToTopicListUseCase;
import com.pelviria.domain.usecases.social.topic.SubscribeToTopicUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstTopicsSelectionModule_ProvidesSubscribeToTopicListUseCaseFactory implements Factory<SubscribeToTopicListUseCase> {
  private final FirstTopicsSelectionModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SubscribeToTopicUseCase> subscribeToTopicUseCaseProvider;

  public FirstTopicsSelectionModule_ProvidesSubscribeToTopicListUseCaseFactory(
      FirstTopicsSelectionModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SubscribeToTopicUseCase> subscribeToTopicUseCaseProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.subscribeToTopicUseCaseProvider = subscribeToTopicUseCaseProvider;
  }

  /**
   * In the component, subscribeToTopicUseCaseProvider is cached, so this get builds the
   * single-topic use case the first time it is needed and reuses it afterwards.
   */
  @Override
  public SubscribeToTopicListUseCase get() {
    return providesSubscribeToTopicListUseCase(module, schedulersProvider.get(), subscribeToTopicUseCaseProvider.get());
  }

  public static FirstTopicsSelectionModule_ProvidesSubscribeToTopicListUseCaseFactory create(
      FirstTopicsSelectionModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SubscribeToTopicUseCase> subscribeToTopicUseCaseProvider) {
    return new FirstTopicsSelectionModule_ProvidesSubscribeToTopicListUseCaseFactory(module, schedulersProvider, subscribeToTopicUseCaseProvider);
  }

  /**
   * A null from the module becomes a NullPointerException with the given message instead of
   * reaching the presenter.
   */
  public static SubscribeToTopicListUseCase providesSubscribeToTopicListUseCase(
      FirstTopicsSelectionModule instance, ExecutionSchedulersRx2 schedulersRx2,
      SubscribeToTopicUseCase subscribeToTopicUseCase) {
    return Preconditions.checkNotNull(instance.providesSubscribeToTopicListUseCase(schedulersRx2, subscribeToTopicUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
