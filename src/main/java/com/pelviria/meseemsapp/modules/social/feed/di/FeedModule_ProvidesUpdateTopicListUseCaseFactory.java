/*
 * Supplies the use case that updates the topic list. get() resolves schedulers, the topic
 * repository and the social API service, in that order, and hands them to FeedModule's
 * providesUpdateTopicListUseCase. The repository comes before the API service here, the reverse of
 * the subscribe and unsubscribe factories. Construction only stores references, and each get()
 * resolves all three providers again.
 */
package com.pelviria.meseemsapp.modules.social.feed.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.topic.UpdateTopicListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvidesUpdateTopicListUseCaseFactory implements Factory<UpdateTopicListUseCase> {
  private final FeedModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  /**
   * Read second in get(), matching the module method's second parameter.
   */
  private final Provider<TopicRepositoryRx2> topicRepositoryProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public FeedModule_ProvidesUpdateTopicListUseCaseFactory(FeedModule module,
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
    // Left-to-right evaluation: schedulers first, then repository, then API service; a throw stops
    // the remaining providers and the module call.
    return providesUpdateTopicListUseCase(module, schedulersProvider.get(), topicRepositoryProvider.get(), socialApiServiceProvider.get());
  }

  public static FeedModule_ProvidesUpdateTopicListUseCaseFactory create(FeedModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<TopicRepositoryRx2> topicRepositoryProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    // Equivalent to the constructor; nothing is resolved here.
    return new FeedModule_ProvidesUpdateTopicListUseCaseFactory(module, schedulersProvider, topicRepositoryProvider, socialApiServiceProvider);
  }

  public static UpdateTopicListUseCase providesUpdateTopicListUseCase(FeedModule instance,
      ExecutionSchedulersRx2 schedulers, TopicRepositoryRx2 topicRepository,
      SocialApiService socialApiService) {
    // A null from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesUpdateTopicListUseCase(schedulers, topicRepository, socialApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
