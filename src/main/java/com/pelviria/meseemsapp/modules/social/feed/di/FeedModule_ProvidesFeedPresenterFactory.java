/*
 * Builds the feed screen's FeedContract.Actions from eight dependencies: the posts loader, five
 * topic use cases, a PostContract.Actions and the AppConfig. It passes them to FeedModule's
 * providesFeedPresenter. Providers are held rather than their values, so each get() asks every
 * provider again and the factory caches nothing. Whether one presenter is shared depends on the
 * providers and any scoping around them. The static providesFeedPresenter runs the same
 * construction with objects already in hand, and create is a plain alternative to the constructor.
 */
package com.pelviria.meseemsapp.modules.social.feed.di;

import com.pelviria.domain.usecases.social.LoadPostsUseCase;
import com.pelviria.domain.usecases.social.topic.LoadTopicDetailsUseCase;
import com.pelviria.domain.usecases.social.topic.LoadTopicListUseCase;
import com.pelviria.domain.usecases.social.topic.SubscribeToTopicUseCase;
import com.pelviria.domain.usecases.social.topic.UnsubscribeFromTopicUseCase;
import com.pelviria.domain.usecases.social.topic.UpdateTopicListUseCase;
import com.pelviria.meseemsapp.modules.social.feed.presenter.FeedContract;
import com.pelviria.meseemsapp.modules.social.feed.presenter.PostContract;
import com.pelviria.meseemsapp.remoteconfig.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvidesFeedPresenterFactory implements Factory<FeedContract.Actions> {
  private final FeedModule module;

  private final Provider<LoadPostsUseCase> loadPostsUseCaseProvider;

  private final Provider<LoadTopicListUseCase> loadTopicListUseCaseProvider;

  private final Provider<UpdateTopicListUseCase> updateTopicListUseCaseProvider;

  private final Provider<LoadTopicDetailsUseCase> loadTopicDetailsUseCaseProvider;

  private final Provider<SubscribeToTopicUseCase> subscribeToTopicUseCaseProvider;

  private final Provider<UnsubscribeFromTopicUseCase> unsubscribeFromTopicUseCaseProvider;

  /**
   * Post-level actions reach the feed presenter through the PostContract.Actions interface type,
   * as providesFeedPresenter's parameter declares, not through a concrete class.
   */
  private final Provider<PostContract.Actions> postActionsProvider;

  /**
   * AppConfig comes through a provider like the use cases, so it is looked up at each get() rather
   * than fixed when the factory is built.
   */
  private final Provider<AppConfig> appConfigProvider;

  public FeedModule_ProvidesFeedPresenterFactory(
      FeedModule module,
      Provider<LoadPostsUseCase> loadPostsUseCaseProvider,
      Provider<LoadTopicListUseCase> loadTopicListUseCaseProvider,
      Provider<UpdateTopicListUseCase> updateTopicListUseCaseProvider,
      Provider<LoadTopicDetailsUseCase> loadTopicDetailsUseCaseProvider,
      Provider<SubscribeToTopicUseCase> subscribeToTopicUseCaseProvider,
      Provider<UnsubscribeFromTopicUseCase> unsubscribeFromTopicUseCaseProvider,
      Provider<PostContract.Actions> postActionsProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.loadPostsUseCaseProvider = loadPostsUseCaseProvider;
    this.loadTopicListUseCaseProvider = loadTopicListUseCaseProvider;
    this.updateTopicListUseCaseProvider = updateTopicListUseCaseProvider;
    this.loadTopicDetailsUseCaseProvider = loadTopicDetailsUseCaseProvider;
    this.subscribeToTopicUseCaseProvider = subscribeToTopicUseCaseProvider;
    this.unsubscribeFromTopicUseCaseProvider = unsubscribeFromTopicUseCaseProvider;
    this.postActionsProvider = postActionsProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public FeedContract.Actions get() {
    // All eight providers are called in the parameter order of providesFeedPresenter. If any
    // provider throws, the later ones are not asked and the module method never runs.
    return providesFeedPresenter(module, loadPostsUseCaseProvider.get(), loadTopicListUseCaseProvider.get(), updateTopicListUseCaseProvider.get(), loadTopicDetailsUseCaseProvider.get(), subscribeToTopicUseCaseProvider.get(), unsubscribeFromTopicUseCaseProvider.get(), postActionsProvider.get(), appConfigProvider.get());
  }

  public static FeedModule_ProvidesFeedPresenterFactory create(FeedModule module,
      Provider<LoadPostsUseCase> loadPostsUseCaseProvider,
      Provider<LoadTopicListUseCase> loadTopicListUseCaseProvider,
      Provider<UpdateTopicListUseCase> updateTopicListUseCaseProvider,
      Provider<LoadTopicDetailsUseCase> loadTopicDetailsUseCaseProvider,
      Provider<SubscribeToTopicUseCase> subscribeToTopicUseCaseProvider,
      Provider<UnsubscribeFromTopicUseCase> unsubscribeFromTopicUseCaseProvider,
      Provider<PostContract.Actions> postActionsProvider,
      Provider<AppConfig> appConfigProvider) {
    // create only forwards to the constructor, so both must keep the same eight-provider parameter
    // order.
    return new FeedModule_ProvidesFeedPresenterFactory(module, loadPostsUseCaseProvider, loadTopicListUseCaseProvider, updateTopicListUseCaseProvider, loadTopicDetailsUseCaseProvider, subscribeToTopicUseCaseProvider, unsubscribeFromTopicUseCaseProvider, postActionsProvider, appConfigProvider);
  }

  public static FeedContract.Actions providesFeedPresenter(FeedModule instance,
      LoadPostsUseCase loadPostsUseCase, LoadTopicListUseCase loadTopicListUseCase,
      UpdateTopicListUseCase updateTopicListUseCase,
      LoadTopicDetailsUseCase loadTopicDetailsUseCase,
      SubscribeToTopicUseCase subscribeToTopicUseCase,
      UnsubscribeFromTopicUseCase unsubscribeFromTopicUseCase, PostContract.Actions postActions,
      AppConfig appConfig) {
    // Argument order here must match FeedModule.providesFeedPresenter. A null result becomes a
    // NullPointerException with the message below instead of being returned to the caller.
    return Preconditions.checkNotNull(instance.providesFeedPresenter(loadPostsUseCase, loadTopicListUseCase, updateTopicListUseCase, loadTopicDetailsUseCase, subscribeToTopicUseCase, unsubscribeFromTopicUseCase, postActions, appConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
