/*
 * Implements FeedComponent by building a graph of providers once, at construction, and then using
 * it to fill a FeedFragment's fields. Objects the feature shares with the wider app come in
 * through the AppComponent given to the Builder: the schedulers, API service, topic repository,
 * posts-changes dispatcher, config and analytics logger. The use cases and both presenters come
 * from FeedModule factories wrapped in DoubleCheck, so each is created at most once per component
 * instance. The Builder must receive both a FeedModule and an AppComponent before build(), and
 * inject() then draws from the finished graph.
 */
package com.pelviria.meseemsapp.modules.social.feed.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.DeletePostUseCase;
import com.pelviria.domain.usecases.social.LoadPostsUseCase;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.PostsChangesObservable;
import com.pelviria.domain.usecases.social.topic.LoadTopicDetailsUseCase;
import com.pelviria.domain.usecases.social.topic.LoadTopicListUseCase;
import com.pelviria.domain.usecases.social.topic.SubscribeToTopicUseCase;
import com.pelviria.domain.usecases.social.topic.UnsubscribeFromTopicUseCase;
import com.pelviria.domain.usecases.social.topic.UpdateTopicListUseCase;
import com.pelviria.domain.usecases.social.votes.DownvotePostUseCase;
import com.pelviria.domain.usecases.social.votes.FavoritePostUseCase;
import com.pelviria.domain.usecases.social.votes.RemoveRatingVoteUseCase;
import com.pelviria.domain.usecases.social.votes.ReportPostUseCase;
import com.pelviria.domain.usecases.social.votes.UnfavoritePostUseCase;
import com.pelviria.domain.usecases.social.votes.UnreportPostUseCase;
import com.pelviria.domain.usecases.social.votes.UpvotePostUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.social.feed.FeedFragment;
import com.pelviria.meseemsapp.modules.social.feed.FeedFragment_MembersInjector;
import com.pelviria.meseemsapp.modules.social.feed.presenter.FeedContract;
import com.pelviria.meseemsapp.modules.social.feed.presenter.PostContract;
import com.pelviria.meseemsapp.remoteconfig.AppConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedComponent implements FeedComponent {
    /**
     * Kept after initialize() because injectFeedFragment asks it directly for the analytics
     * logger, which has no provider field of its own.
     */
    private final AppComponent appComponent;

    /**
     * Not memoized: every get() calls appComponent.executionSchedulersRx2() again, so whether the
     * schedulers object is shared is decided by AppComponent.
     */
    private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

    private Provider<SocialApiService> socialApiServiceProvider;

    private Provider<LoadPostsUseCase> providesLoadPostsUseCaseProvider;

    private Provider<TopicRepositoryRx2> topicRepositoryRx2Provider;

    private Provider<LoadTopicListUseCase> providesLoadTopicListUseCaseProvider;

    private Provider<UpdateTopicListUseCase> providesUpdateTopicListUseCaseProvider;

    private Provider<LoadTopicDetailsUseCase> providesLoadTopicDetailsUseCaseProvider;

    private Provider<SubscribeToTopicUseCase> providesSubscribeToTopicUseCaseProvider;

    private Provider<UnsubscribeFromTopicUseCase> providesUnsubscribeFromTopicUseCaseProvider;

    /**
     * Used by the eight post-action use cases and by the posts-changes observable provider; the
     * dispatcher is fetched from AppComponent, not created here.
     */
    private Provider<PostsChangesDispatcher> postChangesDispatcherProvider;

    private Provider<UpvotePostUseCase> providesUpvotePostUseCaseProvider;

    private Provider<DownvotePostUseCase> providesDownvotePostUseCaseProvider;

    private Provider<RemoveRatingVoteUseCase> providesRemoveRatingVoteUseCaseProvider;

    private Provider<FavoritePostUseCase> providesFavoritePostUseCaseProvider;

    private Provider<UnfavoritePostUseCase> providesUnfavoritePostUseCaseProvider;

    private Provider<ReportPostUseCase> providesReportPostUseCaseProvider;

    private Provider<UnreportPostUseCase> providesUnreportPostUseCaseProvider;

    private Provider<DeletePostUseCase> providesDeletePostUseCaseProvider;

    /**
     * Its factory returns the dispatcher object itself, so PostPresenter listens on an object
     * taken from the same AppComponent accessor that the post-action use cases dispatch through.
     */
    private Provider<PostsChangesObservable> providesPostsChangesObservableProvider;

    /**
     * Memoized and passed into the feed presenter factory, so the feed presenter holds the one
     * PostContract.Actions instance this component creates.
     */
    private Provider<PostContract.Actions> providesPostPresenterProvider;

    private Provider<AppConfig> appConfigProvider;

    /**
     * Root of the graph: resolving it first resolves the six feed and topic use cases, the post
     * presenter and the app config.
     */
    private Provider<FeedContract.Actions> providesFeedPresenterProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already rejected a missing
     * module or AppComponent.
     */
    private DaggerFeedComponent(FeedModule feedModuleParam, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(feedModuleParam, appComponentParam);
    }

    public static Builder builder() {
      return new Builder();
    }

    private void initialize(final FeedModule feedModuleParam, final AppComponent appComponentParam) {
      this.executionSchedulersRx2Provider = new ExecutionSchedulersRx2Provider(appComponentParam);
      this.socialApiServiceProvider = new SocialApiServiceProvider(appComponentParam);
      // Nothing is built yet; the use case is created lazily when the feed presenter is first
      // resolved, which happens on the first inject().
      this.providesLoadPostsUseCaseProvider = DoubleCheck.provider(FeedModule_ProvidesLoadPostsUseCaseFactory.create(feedModuleParam, executionSchedulersRx2Provider, socialApiServiceProvider));
      this.topicRepositoryRx2Provider = new TopicRepositoryRx2Provider(appComponentParam);
      this.providesLoadTopicListUseCaseProvider = DoubleCheck.provider(FeedModule_ProvidesLoadTopicListUseCaseFactory.create(feedModuleParam, executionSchedulersRx2Provider, topicRepositoryRx2Provider));
      this.providesUpdateTopicListUseCaseProvider = DoubleCheck.provider(FeedModule_ProvidesUpdateTopicListUseCaseFactory.create(feedModuleParam, executionSchedulersRx2Provider, topicRepositoryRx2Provider, socialApiServiceProvider));
      this.providesLoadTopicDetailsUseCaseProvider = DoubleCheck.provider(FeedModule_ProvidesLoadTopicDetailsUseCaseFactory.create(feedModuleParam, executionSchedulersRx2Provider, topicRepositoryRx2Provider));
      this.providesSubscribeToTopicUseCaseProvider = DoubleCheck.provider(FeedModule_ProvidesSubscribeToTopicUseCaseFactory.create(feedModuleParam, executionSchedulersRx2Provider, socialApiServiceProvider, topicRepositoryRx2Provider));
      this.providesUnsubscribeFromTopicUseCaseProvider = DoubleCheck.provider(FeedModule_ProvidesUnsubscribeFromTopicUseCaseFactory.create(feedModuleParam, executionSchedulersRx2Provider, socialApiServiceProvider, topicRepositoryRx2Provider));
      this.postChangesDispatcherProvider = new PostsChangesDispatcherProvider(appComponentParam);
      this.providesUpvotePostUseCaseProvider = DoubleCheck.provider(FeedModule_ProvidesUpvotePostUseCaseFactory.create(feedModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
      this.providesDownvotePostUseCaseProvider = DoubleCheck.provider(FeedModule_ProvidesDownvotePostUseCaseFactory.create(feedModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
      this.providesRemoveRatingVoteUseCaseProvider = DoubleCheck.provider(FeedModule_ProvidesRemoveRatingVoteUseCaseFactory.create(feedModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
      this.providesFavoritePostUseCaseProvider = DoubleCheck.provider(FeedModule_ProvidesFavoritePostUseCaseFactory.create(feedModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
      this.providesUnfavoritePostUseCaseProvider = DoubleCheck.provider(FeedModule_ProvidesUnfavoritePostUseCaseFactory.create(feedModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
      this.providesReportPostUseCaseProvider = DoubleCheck.provider(FeedModule_ProvidesReportPostUseCaseFactory.create(feedModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
      this.providesUnreportPostUseCaseProvider = DoubleCheck.provider(FeedModule_ProvidesUnreportPostUseCaseFactory.create(feedModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
      this.providesDeletePostUseCaseProvider = DoubleCheck.provider(FeedModule_ProvidesDeletePostUseCaseFactory.create(feedModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
      // Depends only on the dispatcher provider, so it can be wired before the post presenter that
      // consumes it.
      this.providesPostsChangesObservableProvider = DoubleCheck.provider(FeedModule_ProvidesPostsChangesObservableFactory.create(feedModuleParam, postChangesDispatcherProvider));
      // Must come after the eight post-action providers and the observable provider above, because
      // all nine are passed on here.
      this.providesPostPresenterProvider = DoubleCheck.provider(FeedModule_ProvidesPostPresenterFactory.create(feedModuleParam, providesUpvotePostUseCaseProvider, providesDownvotePostUseCaseProvider, providesRemoveRatingVoteUseCaseProvider, providesFavoritePostUseCaseProvider, providesUnfavoritePostUseCaseProvider, providesReportPostUseCaseProvider, providesUnreportPostUseCaseProvider, providesDeletePostUseCaseProvider, providesPostsChangesObservableProvider));
      this.appConfigProvider = new AppConfigProvider(appComponentParam);
      // Assigned last because it depends on the post presenter and app config providers; the same
      // FeedModule instance is passed, so its view and filters reach the feed presenter.
      this.providesFeedPresenterProvider = DoubleCheck.provider(FeedModule_ProvidesFeedPresenterFactory.create(feedModuleParam, providesLoadPostsUseCaseProvider, providesLoadTopicListUseCaseProvider, providesUpdateTopicListUseCaseProvider, providesLoadTopicDetailsUseCaseProvider, providesSubscribeToTopicUseCaseProvider, providesUnsubscribeFromTopicUseCaseProvider, providesPostPresenterProvider, appConfigProvider));
    }

    /**
     * Injecting two fragments with one component gives both the same presenter, since the
     * presenter provider is memoized, while the analytics logger is requested from AppComponent
     * again each time.
     */
    @Override
    public void inject(FeedFragment feedFragment) {
      injectFeedFragment(feedFragment);
    }

    /**
     * Setting the presenter first resolves the whole memoized graph on the first call. The logger
     * then comes straight from AppComponent, and Preconditions.checkNotNull throws a
     * NullPointerException with the given message if that accessor returns null. inject() ignores
     * the returned instance.
     */
    private FeedFragment injectFeedFragment(FeedFragment instance) {
      FeedFragment_MembersInjector.injectPresenter(instance, providesFeedPresenterProvider.get());
      FeedFragment_MembersInjector.injectUserActionsEventLogger(instance, Preconditions.checkNotNull(appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }

    /**
     * Collects the two required inputs; both setters reject null at once with a
     * NullPointerException, and calling a setter again replaces the earlier value.
     */
    public static final class Builder {
      private FeedModule feedModule;

      private AppComponent appComponent;

      private Builder() {
      }

      public Builder feedModule(FeedModule feedModuleParam) {
        this.feedModule = Preconditions.checkNotNull(feedModuleParam);
        return this;
      }

      public Builder appComponent(AppComponent appComponentParam) {
        this.appComponent = Preconditions.checkNotNull(appComponentParam);
        return this;
      }

      /**
       * Fails fast with IllegalStateException when an input was never set; for example, setting
       * only appComponent(...) gives FeedModule's canonical class name followed by " must be set".
       * The module is checked first, so a builder missing both inputs reports FeedModule.
       */
      public FeedComponent build() {
        if (feedModule == null) {
          throw new IllegalStateException(FeedModule.class.getCanonicalName() + " must be set");
        }
        if (appComponent == null) {
          throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        return new DaggerFeedComponent(feedModule, appComponent);
      }
    }

    /**
     * Adapts one AppComponent accessor to the Provider interface: each get() calls
     * appComponent.appConfig() and throws NullPointerException if it returns null. The four nested
     * providers below follow the same pattern, each for its own accessor.
     */
    private static class AppConfigProvider implements Provider<AppConfig> {
      private final AppComponent appComponent;

      AppConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNull(appComponent.appConfig(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Backs both the post-action use cases and the posts-changes observable; because it is not
     * memoized here, each of them gets whatever appComponent.postChangesDispatcher() returns when
     * it is resolved.
     */
    private static class PostsChangesDispatcherProvider implements Provider<PostsChangesDispatcher> {
      private final AppComponent appComponent;

      PostsChangesDispatcherProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PostsChangesDispatcher get() {
        return Preconditions.checkNotNull(appComponent.postChangesDispatcher(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Feeds the post-loading, topic-update, subscribe, unsubscribe and post-action use cases.
     */
    private static class SocialApiServiceProvider implements Provider<SocialApiService> {
      private final AppComponent appComponent;

      SocialApiServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SocialApiService get() {
        return Preconditions.checkNotNull(appComponent.socialApiService(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Feeds the five topic use cases; no post-related use case depends on it.
     */
    private static class TopicRepositoryRx2Provider implements Provider<TopicRepositoryRx2> {
      private final AppComponent appComponent;

      TopicRepositoryRx2Provider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public TopicRepositoryRx2 get() {
        return Preconditions.checkNotNull(appComponent.topicRepositoryRx2(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Every use case built by this component takes its schedulers from here; the presenters and
     * the observable do not.
     */
    private static class ExecutionSchedulersRx2Provider implements Provider<ExecutionSchedulersRx2> {
      private final AppComponent appComponent;

      ExecutionSchedulersRx2Provider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ExecutionSchedulersRx2 get() {
        return Preconditions.checkNotNull(appComponent.executionSchedulersRx2(), "Cannot return null from a non-@Nullable component method");
      }
    }
  }
