/*
 * Supplies the use case for subscribing to a topic. get() resolves schedulers, the social API
 * service and the topic repository, in that order, and passes them to FeedModule's
 * providesSubscribeToTopicUseCase. Unlike the vote factories, it takes a TopicRepositoryRx2
 * instead of a posts changes dispatcher. The constructor and create only store references, and
 * each get() resolves all three providers again.
 */
package com.pelviria.meseemsapp.modules.social.feed.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.topic.SubscribeToTopicUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvidesSubscribeToTopicUseCaseFactory implements Factory<SubscribeToTopicUseCase> {
  private final FeedModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  /**
   * Repository handed to the module alongside the API service; its provider is read last in get().
   */
  private final Provider<TopicRepositoryRx2> topicRepositoryProvider;

  public FeedModule_ProvidesSubscribeToTopicUseCaseFactory(FeedModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<TopicRepositoryRx2> topicRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
    this.topicRepositoryProvider = topicRepositoryProvider;
  }

  @Override
  public SubscribeToTopicUseCase get() {
    // Left-to-right evaluation: if the schedulers or API provider throws, the repository provider
    // is never asked.
    return providesSubscribeToTopicUseCase(module, schedulersProvider.get(), socialApiServiceProvider.get(), topicRepositoryProvider.get());
  }

  public static FeedModule_ProvidesSubscribeToTopicUseCaseFactory create(FeedModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<TopicRepositoryRx2> topicRepositoryProvider) {
    // Equivalent to the constructor, resolving nothing.
    return new FeedModule_ProvidesSubscribeToTopicUseCaseFactory(module, schedulersProvider, socialApiServiceProvider, topicRepositoryProvider);
  }

  public static SubscribeToTopicUseCase providesSubscribeToTopicUseCase(FeedModule instance,
      ExecutionSchedulersRx2 schedulers, SocialApiService socialApiService,
      TopicRepositoryRx2 topicRepository) {
    // A null from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesSubscribeToTopicUseCase(schedulers, socialApiService, topicRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
