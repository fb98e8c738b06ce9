/*
 * Adapts TopicSearchModule.providesPresenter to Dagger's Factory type. Each get pulls a use case
 * from the supplied provider and asks the module for a presenter, throwing when the module returns
 * null. The factory itself caches nothing; in DaggerTopicSearchComponent it is wrapped in
 * DoubleCheck, which does.
 */
package com.pelviria.meseemsapp.modules.search.topic.di;

import com.pelviria.domain.usecases.search.TopicSearchUseCase;
import com.pelviria.meseemsapp.modules.search.topic.TopicSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopicSearchModule_ProvidesPresenterFactory
    implements Factory<TopicSearchContract.Actions> {
  private final TopicSearchModule module;

  private final Provider<TopicSearchUseCase> topicSearchUseCaseProvider;

  public TopicSearchModule_ProvidesPresenterFactory(
      TopicSearchModule module, Provider<TopicSearchUseCase> topicSearchUseCaseProvider) {
    this.module = module;
    this.topicSearchUseCaseProvider = topicSearchUseCaseProvider;
  }

  @Override
  public TopicSearchContract.Actions get() {
    // The use case provider is queried on every call; in the component it is the cached one, so
    // all presenters receive the same use case.
    return providesPresenter(module, topicSearchUseCaseProvider.get());
  }

  public static TopicSearchModule_ProvidesPresenterFactory create(
      TopicSearchModule module, Provider<TopicSearchUseCase> topicSearchUseCaseProvider) {
    return new TopicSearchModule_ProvidesPresenterFactory(
        module, topicSearchUseCaseProvider);
  }

  /**
   * Static form of the call so the null check can be applied without a factory instance; a null
   * from the module throws NullPointerException carrying the message below.
   */
  public static TopicSearchContract.Actions providesPresenter(
      TopicSearchModule instance, TopicSearchUseCase topicSearchUseCase) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(topicSearchUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
