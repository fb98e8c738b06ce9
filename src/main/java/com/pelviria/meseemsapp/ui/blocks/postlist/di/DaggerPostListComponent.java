/*
 * Builds the object graph for a post list view. It takes a PostListModule and an AppComponent,
 * turns each module binding it uses into a Provider, and injects three members into a
 * PostListView. AppComponent supplies the schedulers, the social API service and the posts-changes
 * dispatcher, and it is asked again on every request. Everything else is built from PostListModule
 * and wrapped in DoubleCheck, so each of those objects is created at most once per component.
 * Instances come only through Builder, which requires both inputs, and initialize wires the
 * providers in dependency order before any inject call.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.DeletePostUseCase;
import com.pelviria.domain.usecases.social.LoadPostsUseCase;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.PostsChangesObservable;
import com.pelviria.domain.usecases.social.votes.DownvotePostUseCase;
import com.pelviria.domain.usecases.social.votes.FavoritePostUseCase;
import com.pelviria.domain.usecases.social.votes.RemoveRatingVoteUseCase;
import com.pelviria.domain.usecases.social.votes.ReportPostUseCase;
import com.pelviria.domain.usecases.social.votes.UnfavoritePostUseCase;
import com.pelviria.domain.usecases.social.votes.UnreportPostUseCase;
import com.pelviria.domain.usecases.social.votes.UpvotePostUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.ui.blocks.postlist.PostListView;
import com.pelviria.meseemsapp.ui.blocks.postlist.PostListView_MembersInjector;
import com.pelviria.meseemsapp.ui.blocks.postlist.contracts.PostListContract;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewObserver;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerPostListComponent implements PostListComponent {
  /**
   * This field and the next two delegate straight to AppComponent without caching. Whether their
   * instances are shared depends entirely on AppComponent.
   */
  private Provider<PostsChangesDispatcher> postChangesDispatcherProvider;

  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<SocialApiService> socialApiServiceProvider;

  /**
   * From here on the fields hold DoubleCheck-wrapped providers. The first get() builds the object,
   * and every later get() returns that same one.
   */
  private Provider<LoadPostsUseCase> providesLoadPostsUseCaseProvider;

  private Provider<UpvotePostUseCase> providesUpvotePostUseCaseProvider;

  private Provider<DownvotePostUseCase> providesDownvotePostUseCaseProvider;

  private Provider<RemoveRatingVoteUseCase> providesRemoveRatingVoteUseCaseProvider;

  private Provider<FavoritePostUseCase> providesFavoritePostUseCaseProvider;

  private Provider<UnfavoritePostUseCase> providesUnfavoritePostUseCaseProvider;

  private Provider<ReportPostUseCase> providesReportPostUseCaseProvider;

  private Provider<UnreportPostUseCase> providesUnreportPostUseCaseProvider;

  private Provider<DeletePostUseCase> providesDeletePostUseCaseProvider;

  private Provider<RefreshableViewObserver> providesRefreshableObserverProvider;

  private Provider<PostListContract.PostListActions> providesDataActionsProvider;

  private Provider<PostsChangesObservable> providesPostsChangesObservableProvider;

  private Provider<PostListContract.PostActions> providesPostActionsProvider;

  /**
   * Private, so Builder.build is the only way to obtain a component, and only after both inputs
   * have been checked.
   */
  private DaggerPostListComponent(PostListModule postListModuleParam, AppComponent appComponentParam) {
    initialize(postListModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory stores the provider references it receives when create is called. A provider
   * field must therefore be assigned before any factory that takes it. For example, moving the
   * executionSchedulersRx2Provider assignment below the LoadPostsUseCase factory would hand that
   * factory null, and the first get() would throw a NullPointerException.
   */
  private void initialize(final PostListModule postListModuleParam, final AppComponent appComponentParam) {
    // The refreshable observer depends only on the module, so its place in this order does not
    // matter.
    this.providesRefreshableObserverProvider = DoubleCheck.provider(PostListModule_ProvidesRefreshableObserverFactory.create(postListModuleParam));
    this.executionSchedulersRx2Provider = new ExecutionSchedulersRx2Provider(appComponentParam);
    this.socialApiServiceProvider = new SocialApiServiceProvider(appComponentParam);
    this.providesLoadPostsUseCaseProvider = DoubleCheck.provider(PostListModule_ProvidesLoadPostsUseCaseFactory.create(postListModuleParam, executionSchedulersRx2Provider, socialApiServiceProvider));
    this.providesDataActionsProvider = DoubleCheck.provider(PostListModule_ProvidesDataActionsFactory.create(postListModuleParam, providesLoadPostsUseCaseProvider));
    this.postChangesDispatcherProvider = new PostChangesDispatcherProvider(appComponentParam);
    // All eight mutating use cases share the same three upstream providers. Because each use case
    // is DoubleCheck-wrapped, PostPresenter receives one instance of each per component.
    this.providesUpvotePostUseCaseProvider = DoubleCheck.provider(PostListModule_ProvidesUpvotePostUseCaseFactory.create(postListModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
    this.providesDownvotePostUseCaseProvider = DoubleCheck.provider(PostListModule_ProvidesDownvotePostUseCaseFactory.create(postListModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
    this.providesRemoveRatingVoteUseCaseProvider = DoubleCheck.provider(PostListModule_ProvidesRemoveRatingVoteUseCaseFactory.create(postListModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
    this.providesFavoritePostUseCaseProvider = DoubleCheck.provider(PostListModule_ProvidesFavoritePostUseCaseFactory.create(postListModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
    this.providesUnfavoritePostUseCaseProvider = DoubleCheck.provider(PostListModule_ProvidesUnfavoritePostUseCaseFactory.create(postListModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
    this.providesReportPostUseCaseProvider = DoubleCheck.provider(PostListModule_ProvidesReportPostUseCaseFactory.create(postListModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
    this.providesUnreportPostUseCaseProvider = DoubleCheck.provider(PostListModule_ProvidesUnreportPostUseCaseFactory.create(postListModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
    this.providesDeletePostUseCaseProvider = DoubleCheck.provider(PostListModule_ProvidesDeletePostUseCaseFactory.create(postListModuleParam, executionSchedulersRx2Provider, postChangesDispatcherProvider, socialApiServiceProvider));
    // This binding is cached even though its upstream dispatcher provider is not. After the first
    // get(), this component keeps returning that first dispatcher even if AppComponent later
    // returns a different one.
    this.providesPostsChangesObservableProvider = DoubleCheck.provider(PostListModule_ProvidesPostsChangesObservableFactory.create(postListModuleParam, postChangesDispatcherProvider));
    // Assigned last because it needs nine of the providers above.
    this.providesPostActionsProvider = DoubleCheck.provider(PostListModule_ProvidesPostActionsFactory.create(postListModuleParam, providesUpvotePostUseCaseProvider, providesDownvotePostUseCaseProvider, providesRemoveRatingVoteUseCaseProvider, providesFavoritePostUseCaseProvider, providesUnfavoritePostUseCaseProvider, providesReportPostUseCaseProvider, providesUnreportPostUseCaseProvider, providesDeletePostUseCaseProvider, providesPostsChangesObservableProvider));
  }

  @Override
  public void inject(PostListView view) {
    injectPostListView(view);
  }

  /**
   * Calling get() here creates the observer and both presenters on the first injection. A second
   * PostListView injected through the same component receives the same instances. Those instances
   * stay bound to the View and PostListView given to PostListModule, not to the new view.
   */
  private PostListView injectPostListView(PostListView instance) {
    PostListView_MembersInjector.injectRefreshableViewObserver(instance, providesRefreshableObserverProvider.get());
    PostListView_MembersInjector.injectPostListActions(instance, providesDataActionsProvider.get());
    PostListView_MembersInjector.injectPostActions(instance, providesPostActionsProvider.get());
    return instance;
  }

  /**
   * Adapts an AppComponent accessor into a Provider. The null check turns a null from AppComponent
   * into a NullPointerException at this point, instead of letting it reach a use case later.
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

  /**
   * Same pattern for the posts-changes dispatcher; each get() calls AppComponent again.
   */
  private static class PostChangesDispatcherProvider implements Provider<PostsChangesDispatcher> {
    private final AppComponent appComponent;

    PostChangesDispatcherProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PostsChangesDispatcher get() {
      return Preconditions.checkNotNull(appComponent.postChangesDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the social API service, shared by the load use case and every mutating use
   * case.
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
   * Both setters reject null at once with a NullPointerException. build() then fails if either
   * setter was never called, so no component exists without both inputs.
   */
  public static final class Builder {
    private PostListModule postListModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder postListModule(PostListModule postListModule) {
      this.postListModule = Preconditions.checkNotNull(postListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PostListComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the missing class when its
      // value is still null.
      Preconditions.checkBuilderRequirement(postListModule, PostListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPostListComponent(postListModule, appComponent);
    }
  }
}
