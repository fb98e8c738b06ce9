/*
 * Supplies the CheckPrivateTopicUseCase binding from the module method
 * providesLoadTopicPrivacyUseCase, built from an Rx2 scheduler set and a TopicRepositoryRx2. get()
 * resolves both providers and hands them to the static helper of the same name, which enforces a
 * non-null result.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.di;

import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.topic.CheckPrivateTopicUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostDetailModule_ProvidesLoadTopicPrivacyUseCaseFactory implements Factory<CheckPrivateTopicUseCase> {
  private final PostDetailModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<TopicRepositoryRx2> topicRepositoryProvider;

  public PostDetailModule_ProvidesLoadTopicPrivacyUseCaseFactory(PostDetailModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<TopicRepositoryRx2> topicRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.topicRepositoryProvider = topicRepositoryProvider;
  }

  /**
   * Schedulers are resolved before the topic repository. Each call reaches the module afresh, with
   * no caching in this class.
   */
  @Override
  public CheckPrivateTopicUseCase get() {
    return providesLoadTopicPrivacyUseCase(module, schedulersProvider.get(), topicRepositoryProvider.get());
  }

  public static PostDetailModule_ProvidesLoadTopicPrivacyUseCaseFactory create(
      PostDetailModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<TopicRepositoryRx2> topicRepositoryProvider) {
    return new PostDetailModule_ProvidesLoadTopicPrivacyUseCaseFactory(module, schedulersProvider, topicRepositoryProvider);
  }

  /**
   * Can be called directly with resolved instances, skipping the providers. Throws
   * NullPointerException with the message below when the module returns null.
   */
  public static CheckPrivateTopicUseCase providesLoadTopicPrivacyUseCase(PostDetailModule instance,
      ExecutionSchedulersRx2 schedulers, TopicRepositoryRx2 topicRepository) {
    return Preconditions.checkNotNull(instance.providesLoadTopicPrivacyUseCase(schedulers, topicRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
