/*
 * Adapts the module's presenter method to a Provider. get pulls one value from each of four
 * use-case providers and passes them, with the module, to
 * providesFirstInterestTopicSelectionPresenter. The factory keeps no result, so each get on it
 * builds a new presenter; DaggerFirstTopicsSelectionComponent wraps it in DoubleCheck to keep a
 * single one. The static create and the static provider method let callers build the factory, or a
 * presenter, without going through get.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.di;

import com.pelviria.domain.usecases.social.topic.LoadTopicListUseCase;
import com.pelviria.domain.usecases.social.topic.SubscribeToTopicListUseCase;
import com.pelviria.domain.usecases.social.topic.SubscribeToTopicUseCase;
import com.pelviria.domain.usecases.social.topic.UpdateTopicListUseCase;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.presenter.FirstInterestTopicSelectionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirstTopicsSelectionModule_ProvidesFirstInterestTopicSelectionPresenterFactory implements Factory<FirstInterestTopicSelectionContract.Actions> {
  private final FirstTopicsSelectionModule module;

  private final Provider<LoadTopicListUseCase> loadTopicListUseCaseProvider;

  private final Provider<UpdateTopicListUseCase> updateTopicListUseCaseProvider;

  private final Provider<SubscribeToTopicUseCase> subscribeToTopicUseCaseProvider;

  private final Provider<SubscribeToTopicListUseCase> subscribeToTopicListUseCaseProvider;

  /**
   * Stores the providers without calling them, so nothing is built until get runs.
   */
  public FirstTopicsSelectionModule_ProvidesFirstInterestTopicSelectionPresenterFactory(
      FirstTopicsSelectionModule module, Provider<LoadTopicListUseCase> loadTopicListUseCaseProvider,
      Provider<UpdateTopicListUseCase> updateTopicListUseCaseProvider,
      Provider<SubscribeToTopicUseCase> subscribeToTopicUseCaseProvider,
      Provider<SubscribeToTopicListUseCase> subscribeToTopicListUseCaseProvider) {
    this.module = module;
    this.loadTopicListUseCaseProvider = loadTopicListUseCaseProvider;
    this.updateTopicListUseCaseProvider = updateTopicListUseCaseProvider;
    this.subscribeToTopicUseCaseProvider = subscribeToTopicUseCaseProvider;
    this.subscribeToTopicListUseCaseProvider = subscribeToTopicListUseCaseProvider;
  }

  /**
   * Dependencies are requested in argument order: load, update, subscribe, then subscribe list.
   * With the component's cached providers, the subscribe-list use case reuses the subscribe use
   * case made just before it.
   */
  @Override
  public FirstInterestTopicSelectionContract.Actions get() {
    return providesFirstInterestTopicSelectionPresenter(module, loadTopicListUseCaseProvider.get(), updateTopicListUseCaseProvider.get(), subscribeToTopicUseCaseProvider.get(), subscribeToTopicListUseCaseProvider.get());
  }

  public static FirstTopicsSelectionModule_ProvidesFirstInterestTopicSelectionPresenterFactory create(
      FirstTopicsSelectionModule module, Provider<LoadTopicListUseCase> loadTopicListUseCaseProvider,
      Provider<UpdateTopicListUseCase> updateTopicListUseCaseProvider,
      Provider<SubscribeToTopicUseCase> subscribeToTopicUseCaseProvider,
      Provider<SubscribeToTopicListUseCase> subscribeToTopicListUseCaseProvider) {
    return new FirstTopicsSelectionModule_ProvidesFirstInterestTopicSelectionPresenterFactory(module, loadTopicListUseCaseProvider, updateTopicListUseCaseProvider, subscribeToTopicUseCaseProvider, subscribeToTopicListUseCaseProvider);
  }

  /**
   * Rejects a null presenter from the module with NullPointerException carrying the given message,
   * so callers of this method never receive null.
   */
  public static FirstInterestTopicSelectionContract.Actions providesFirstInterestTopicSelectionPresenter(
      FirstTopicsSelectionModule instance, LoadTopicListUseCase loadTopicListUseCase,
      UpdateTopicListUseCase updateTopicListUseCase, SubscribeToTopicUseCase subscribeToTopicUseCase,
      SubscribeToTopicListUseCase subscribeToTopicListUseCase) {
    return Preconditions.checkNotNull(instance.providesFirstInterestTopicSelectionPresenter(loadTopicListUseCase, updateTopicListUseCase, subscribeToTopicUseCase, subscribeToTopicListUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
