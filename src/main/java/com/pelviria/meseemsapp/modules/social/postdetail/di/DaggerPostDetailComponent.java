/*
 * Builds the post detail object graph from a PostDetailModule and an AppComponent, then injects it
 * into PostDetailActivity. initialize creates one Provider per binding in dependency order. Four
 * adapter classes read the schedulers, dispatcher, API service and topic repository from
 * AppComponent. The module factories are wrapped in DoubleCheck, so each module binding is created
 * once per component instance. The two presenters sit at the top: the post presenter draws on the
 * vote, favorite, report and delete use cases, and the detail presenter draws on that presenter
 * plus the load, privacy, reply and submit use cases. No use case or presenter is created until
 * inject asks for the detail presenter.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.DeletePostUseCase;
import com.pelviria.domain.usecases.social.LoadPostDetailUseCase;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.PostsChangesObservable;
import com.pelviria.domain.usecases.social.SubmitPostUseCase;
import com.pelviria.domain.usecases.social.SubmitReplyUseCase;
import com.pelviria.domain.usecases.social.topic.CheckPrivateTopicUseCase;
import com.pelviria.domain.usecases.social.votes.DownvotePostUseCase;
import com.pelviria.domain.usecases.social.votes.FavoritePostUseCase;
import com.pelviria.domain.usecases.social.votes.RemoveRatingVoteUseCase;
import com.pelviria.domain.usecases.social.votes.ReportPostUseCase;
import com.pelviria.domain.usecases.social.votes.UnfavoritePostUseCase;
import com.pelviria.domain.usecases.social.votes.UnreportPostUseCase;
import com.pelviria.domain.usecases.social.votes.UpvotePostUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.social.feed.presenter.PostContract;
import com.pelviria.meseemsapp.modules.social.postdetail.PostDetailActivity;
import com.pelviria.meseemsapp.modules.social.postdetail.PostDetailActivity_MembersInjector;
import com.pelviria.meseemsapp.modules.social.postdetail.PostDetailContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPostDetailComponent implements PostDetailComponent {
  /**
   * Each provider field is assigned once in initialize. The AppComponent-backed fields are plain
   * adapters, and the module-backed fields are DoubleCheck wrappers that cache their first result.
   */
  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<PostsChangesDispatcher> postChangesDispatcherProvider;

  private Provider<SocialApiService> socialApiServiceProvider;

  private Provider<UpvotePostUseCase> providesUpvotePostUseCaseProvider;

  private Provider<DownvotePostUseCase> providesDownvotePostUseCaseProvider;

  private Provider<RemoveRatingVoteUseCase> providesRemoveRatingVoteUseCaseProvider;

  private Provider<FavoritePostUseCase> providesFavoritePostUseCaseProvider;

  private Provider<UnfavoritePostUseCase> providesUnfavoritePostUseCaseProvider;

  private Provider<ReportPostUseCase> providesReportPostUseCaseProvider;

  private Provider<UnreportPostUseCase> providesUnreportPostUseCaseProvider;

  private Provider<DeletePostUseCase> providesDeletePostUseCaseProvider;

  private Provider<PostsChangesObservable> providesPostsChangesObservableProvider;

  private Provider<PostContract.Actions> providesPostPresenterProvider;

  private Provider<LoadPostDetailUseCase> providesLoadPostDetailUseCaseProvider;

  private Provider<TopicRepositoryRx2> topicRepositoryRx2Provider;

  private Provider<CheckPrivateTopicUseCase> providesLoadTopicPrivacyUseCaseProvider;

  private Provider<SubmitReplyUseCase> providesSubmitReplyUseCaseProvider;

  private Provider<SubmitPostUseCase> providesSubmitPostUseCaseProvider;

  private Provider<PostDetailContract.Actions> providesPostDetailPresenterProvider;

  /**
   * Kept so that injection can read the analytics logger from AppComponent on each inject instead
   * of through a cached provider.
   */
  private final AppComponent appComponent;

  /**
   * Private; instances come only from Builder.build, which has already rejected a missing module
   * or AppComponent.
   */
  private DaggerPostDetailComponent(PostDetailModule postDetailModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(postDetailModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PostDetailModule postDetailModuleParam, final AppComponent appComponentParam) {
    // The AppComponent adapters come first because every use case factory below takes them as
    // arguments. They are not cached, so each get() asks AppComponent again, and AppComponent's
    // own scope decides whether the instance is shared.
    this.executionSchedulersRx2Provider = new ExecutionSchedulersRx2Provider(appComponentParam);
    this.postChangesDispatcherProvider = new PostsChangesDispatcherProvider(appComponentParam);
    this.socialApiServiceProvider = new SocialApiServiceProvider(appComponentParam);
    // Each factory receives providers, not instances. DoubleCheck stores the first get() result
    // under a lock, which gives one instance per component and matches @PerActivity.
    this.providesUpvotePostUseCaseProvider = DoubleCheck.provider(PostDetailModule_ProvidesUpvotePostUseCaseFactory.create(postDetailModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
    this.providesDownvotePostUseCaseProvider = DoubleCheck.provider(PostDetailModule_ProvidesDownvotePostUseCaseFactory.create(postDetailModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
    this.providesRemoveRatingVoteUseCaseProvider = DoubleCheck.provider(PostDetailModule_ProvidesRemoveRatingVoteUseCaseFactory.create(postDetailModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
    this.providesFavoritePostUseCaseProvider = DoubleCheck.provider(PostDetailModule_ProvidesFavoritePostUseCaseFactory.create(postDetailModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
    this.providesUnfavoritePostUseCaseProvider = DoubleCheck.provider(PostDetailModule_ProvidesUnfavoritePostUseCaseFactory.create(postDetailModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
    this.providesReportPostUseCaseProvider = DoubleCheck.provider(PostDetailModule_ProvidesReportPostUseCaseFactory.create(postDetailModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
    this.providesUnreportPostUseCaseProvider = DoubleCheck.provider(PostDetailModule_ProvidesUnreportPostUseCaseFactory.create(postDetailModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
    this.providesDeletePostUseCaseProvider = DoubleCheck.provider(PostDetailModule_ProvidesDeletePostUseCaseFactory.create(postDetailModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
    // The observable is built from postChangesDispatcherProvider, the same provider the mutating
    // use cases receive.
    this.providesPostsChangesObservableProvider = DoubleCheck.provider(PostDetailModule_ProvidesPostsChangesObservableFactory.create(postDetailModuleParam, postChangesDispatcherProvider));
    // Needs all eight use case providers and the observable, so it must be created after them.
    // Referencing a field that is still unassigned here would hand null to the factory.
    this.providesPostPresenterProvider = DoubleCheck.provider(PostDetailModule_ProvidesPostPresenterFactory.create(postDetailModuleParam, providesUpvotePostUseCaseProvider, providesDownvotePostUseCaseProvider, providesRemoveRatingVoteUseCaseProvider, providesFavoritePostUseCaseProvider, providesUnfavoritePostUseCaseProvider, providesReportPostUseCaseProvider, providesUnreportPostUseCaseProvider, providesDeletePostUseCaseProvider, providesPostsChangesObservableProvider));
    this.providesLoadPostDetailUseCaseProvider = DoubleCheck.provider(PostDetailModule_ProvidesLoadPostDetailUseCaseFactory.create(postDetailModuleParam, executionSchedulersRx2Provider, socialApiServiceProvider));
    // Only the topic privacy factory uses the topic repository, so its adapter is created just
    // before that factory.
    this.topicRepositoryRx2Provider = new TopicRepositoryRx2Provider(appComponentParam);
    this.providesLoadTopicPrivacyUseCaseProvider = DoubleCheck.provider(PostDetailModule_ProvidesLoadTopicPrivacyUseCaseFactory.create(postDetailModuleParam, executionSchedulersRx2Provider, topicRepositoryRx2Provider));
    this.providesSubmitReplyUseCaseProvider = DoubleCheck.provider(PostDetailModule_ProvidesSubmitReplyUseCaseFactory.create(postDetailModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
    // Factory argument order follows each @Provides signature in PostDetailModule. That is why the
    // API service comes before the dispatcher here but after it in the reply factory above.
    this.providesSubmitPostUseCaseProvider = DoubleCheck.provider(PostDetailModule_ProvidesSubmitPostUseCaseFactory.create(postDetailModuleParam, executionSchedulersRx2Provider, socialApiServiceProvider, postChangesDispatcherProvider));
    // Built last because it takes the post presenter provider and four use case providers. The
    // post presenter behind that provider is created only once per component.
    this.providesPostDetailPresenterProvider = DoubleCheck.provider(PostDetailModule_ProvidesPostDetailPresenterFactory.create(postDetailModuleParam, providesPostPresenterProvider, providesLoadPostDetailUseCaseProvider, providesLoadTopicPrivacyUseCaseProvider, providesSubmitReplyUseCaseProvider, providesSubmitPostUseCaseProvider));
  }

  @Override
  public void inject(PostDetailActivity postDetailActivityParam) {
    injectPostDetailActivity(postDetailActivityParam);
  }

  /**
   * The first get() here creates the whole presenter chain. A later inject on the same component
   * reuses the cached presenter but fetches the logger from AppComponent again. If AppComponent
   * returns null for the logger, checkNotNull throws NullPointerException.
   */
  private PostDetailActivity injectPostDetailActivity(PostDetailActivity instance) {
    PostDetailActivity_MembersInjector.injectPresenter(instance, providesPostDetailPresenterProvider.get());
    PostDetailActivity_MembersInjector.injectUserActionEventLogger(instance, Preconditions.checkNotNull(appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both setters reject null at once with NullPointerException. build then throws
   * IllegalStateException if either one was never set, so every component has both.
   */
  public static final class Builder {
    private PostDetailModule postDetailModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder postDetailModule(PostDetailModule postDetailModule) {
      this.postDetailModule = Preconditions.checkNotNull(postDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PostDetailComponent build() {
      Preconditions.checkBuilderRequirement(postDetailModule, PostDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPostDetailComponent(postDetailModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.executionSchedulersRx2 to a Provider and turns a null result into a
   * NullPointerException when get() is called. The three classes below do the same for their own
   * AppComponent methods.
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
}
