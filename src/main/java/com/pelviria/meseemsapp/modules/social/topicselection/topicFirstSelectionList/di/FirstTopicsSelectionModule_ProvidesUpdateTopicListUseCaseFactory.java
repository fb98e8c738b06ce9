/*
 * Supplies an UpdateTopicListUseCase to a Dagger graph through the Factory interface. The
 * constructor or create stores the module and three providers. Each get call pulls a value from
 * every provider and hands them to the static providesUpdateTopicListUseCase, which delegates to
 * the module and rejects a null result. The static method can also be called directly with
 * ready-made dependencies, which skips the providers.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.topic.UpdateTopicListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirstTopicsSelectionModule_ProvidesUpdateTopicListUseCaseFactory implements Factory<UpdateTopicListUseCase> {
  private final FirstTopicsSelectionModule module;

  // Providers are resolved only inside get, not at construction, so each get asks them again, and
  // whatever scoping they apply decides whether instances are shared.
  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<TopicRepositoryRx2> topicRepositoryProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public FirstTopicsSelectionModule_ProvidesUpdateTopicListUseCaseFactory(
      FirstTopicsSelectionModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<TopicRepositoryRx2> topicRepositoryProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.topicRepositoryProvider = topicRepositoryProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  @Override
  public UpdateTopicListUseCase get() {
    return providesUpdateTopicListUseCase(module, schedulersProvider.get(), topicRepositoryProvider.get(), socialApiServiceProvider.get());
  }

  public static FirstTopicsSelectionModule_ProvidesUpdateTopicListUseCaseFactory create(
      FirstTopicsSelectionModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<TopicRepositoryRx2> topicRepositoryProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new FirstTopicsSelectionModule_ProvidesUpdateTopicListUseCaseFactory(module, schedulersProvider, topicRepositoryProvider, socialApiServiceProvider);
  }

  public static UpdateTopicListUseCase providesUpdateTopicListUseCase(
      FirstTopicsSelectionModule module, ExecutionSchedulersRx2 schedulers,
      TopicRepositoryRx2 topicRepository, SocialApiService socialApiService) {
    // A null from the module's method fails here with a NullPointerException carrying this
    // message, so callers of get never receive null.
    return Preconditions.checkNotNull(module.providesUpdateTopicListUseCase(schedulers, topicRepository, socialApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
