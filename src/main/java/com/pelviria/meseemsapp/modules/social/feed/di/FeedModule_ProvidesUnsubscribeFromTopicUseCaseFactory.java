/*
 * Supplies the use case for unsubscribing from a topic. get() resolves schedulers, the social API
 * service and the topic repository, in that order, and passes them to FeedModule's
 * providesUnsubscribeFromTopicUseCase. It uses the same three dependency types as the subscribe
 * factory, in the same order. The constructor and create store references only, and every get()
 * resolves all three providers again.
 */
package com.pelviria.meseemsapp.modules.social.feed.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.topic.UnsubscribeFromTopicUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvidesUnsubscribeFromTopicUseCaseFactory implements Factory<UnsubscribeFromTopicUseCase> {
  private final FeedModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  /**
   * Topic repository given to the module; its provider is the last one read in get().
   */
  private final Provider<TopicRepositoryRx2> topicRepositoryProvider;

  public FeedModule_ProvidesUnsubscribeFromTopicUseCaseFactory(FeedModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<TopicRepositoryRx2> topicRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
    this.topicRepositoryProvider = topicRepositoryProvider;
  }

  @Override
  public UnsubscribeFromTopicUseCase get() {
    // Providers are asked left to right, so a throw from an earlier one leaves the repository
    // unresolved and the module uncalled.
    return providesUnsubscribeFromTopicUseCase(module, schedulersProvider.get(), socialApiServiceProvider.get(), topicRepositoryProvider.get());
  }

  public static FeedModule_ProvidesUnsubscribeFromTopicUseCaseFactory create(FeedModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider,
      Provider<TopicRepositoryRx2> topicRepositoryProvider) {
    // Only wraps the constructor; creating the factory resolves nothing.
    return new FeedModule_ProvidesUnsubscribeFromTopicUseCaseFactory(module, schedulersProvider, socialApiServiceProvider, topicRepositoryProvider);
  }

  public static UnsubscribeFromTopicUseCase providesUnsubscribeFromTopicUseCase(FeedModule instance,
      ExecutionSchedulersRx2 schedulers, SocialApiService socialApiService,
      TopicRepositoryRx2 topicRepository) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesUnsubscribeFromTopicUseCase(schedulers, socialApiService, topicRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
