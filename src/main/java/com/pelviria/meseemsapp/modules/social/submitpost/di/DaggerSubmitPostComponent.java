/*
 * Builds and holds the object graph for the post-submission screen, wiring objects taken from an
 * AppComponent through SubmitPostModule's provider methods into the activity and the compose
 * fragment. A Builder collects the module and the AppComponent, the private constructor hands both
 * to initialize, and initialize chains providers so each use case factory draws its inputs from
 * AppComponent adapters and the presenter factory draws from the use case providers. Every
 * module-built object is wrapped in DoubleCheck, so it is created on first request and then reused
 * for the life of this component instance. The inject methods pull from those providers and
 * straight from the AppComponent.
 */
package com.pelviria.meseemsapp.modules.social.submitpost.di;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.services.FacebookService;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.GetFacebookProfilePictureUrlUseCase;
import com.pelviria.domain.usecases.account.GetFullUsernameUseCase;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.SubmitPostUseCase;
import com.pelviria.domain.usecases.social.topic.LoadTopicUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.social.submitpost.SubmitPostActivity;
import com.pelviria.meseemsapp.modules.social.submitpost.SubmitPostActivity_MembersInjector;
import com.pelviria.meseemsapp.modules.social.submitpost.SubmitPostContract;
import com.pelviria.meseemsapp.modules.social.submitpost.fragments.ComposePostFragment;
import com.pelviria.meseemsapp.modules.social.submitpost.fragments.ComposePostFragment_MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Each instance is one scope: objects cached by its DoubleCheck providers are shared only among
 * injections done through the same instance.
 */
public final class DaggerSubmitPostComponent implements SubmitPostComponent {
  /**
   * Kept beyond initialize because the inject methods fetch the analytics logger from it directly
   * on every injection.
   */
  private final AppComponent appComponent;

  /**
   * Adapters over AppComponent calls are not cached, so each get() asks the AppComponent again;
   * this one feeds both the submit and load-topic factories.
   */
  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<PostsChangesDispatcher> postChangesDispatcherProvider;

  private Provider<SocialApiService> socialApiServiceProvider;

  private Provider<SubmitPostUseCase> providesSubmitPostUseCaseProvider;

  private Provider<TopicRepositoryRx2> topicRepositoryRx2Provider;

  private Provider<LoadTopicUseCase> providesLoadTopicUseCaseProvider;

  private Provider<ExecutionSchedulers> executionSchedulersProvider;

  /**
   * Shared by the profile-picture and full-username factories; each calls get() on it separately
   * when first built.
   */
  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<FacebookService> facebookServiceProvider;

  private Provider<GetFacebookProfilePictureUrlUseCase> providesGetFacebookProfilePictureUrlUseCaseProvider;

  private Provider<GetFullUsernameUseCase> providesGetFullUsernameUseCaseProvider;

  /**
   * The presenter provider read by the activity injection; its chain reaches down through all four
   * use case providers.
   */
  private Provider<SubmitPostContract.Actions> providesSubmitPostPresenterProvider;

  private DaggerSubmitPostComponent(
      SubmitPostModule submitPostModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(submitPostModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final SubmitPostModule submitPostModuleParam, final AppComponent appComponentParam) {
    // Order matters here: each create call captures the current field values, so every provider
    // must be assigned before the factory that takes it is created, or the factory would hold null
    // and fail on its first get().
    this.executionSchedulersRx2Provider =
        new AppComponentExecutionSchedulersRx2Provider(appComponentParam);
    this.postChangesDispatcherProvider =
        new AppComponentPostsChangesDispatcherProvider(appComponentParam);
    this.socialApiServiceProvider = new AppComponentSocialApiServiceProvider(appComponentParam);
    // DoubleCheck memoizes the factory: the first get() runs the module method, and later calls
    // return that same SubmitPostUseCase, which matches the module's @PerActivity scope.
    this.providesSubmitPostUseCaseProvider =
        DoubleCheck.provider(
            SubmitPostModule_ProvidesSubmitPostUseCaseFactory.create(
                submitPostModuleParam,
                executionSchedulersRx2Provider,
                postChangesDispatcherProvider,
                socialApiServiceProvider));
    this.topicRepositoryRx2Provider = new AppComponentTopicRepositoryRx2Provider(appComponentParam);
    this.providesLoadTopicUseCaseProvider =
        DoubleCheck.provider(
            SubmitPostModule_ProvidesLoadTopicUseCaseFactory.create(
                submitPostModuleParam, executionSchedulersRx2Provider, topicRepositoryRx2Provider));
    // Unlike the two use cases above, the profile-picture and username use cases take the non-Rx2
    // ExecutionSchedulers.
    this.executionSchedulersProvider = new AppComponentExecutionSchedulersProvider(appComponentParam);
    this.sessionRepositoryProvider = new AppComponentSessionRepositoryProvider(appComponentParam);
    this.facebookServiceProvider = new AppComponentFacebookServiceProvider(appComponentParam);
    this.providesGetFacebookProfilePictureUrlUseCaseProvider =
        DoubleCheck.provider(SubmitPostModule_ProvidesGetFacebookProfilePictureUrlUseCaseFactory
            .create(submitPostModuleParam, executionSchedulersProvider, sessionRepositoryProvider,
                facebookServiceProvider));
    this.providesGetFullUsernameUseCaseProvider =
        DoubleCheck.provider(
            SubmitPostModule_ProvidesGetFullUsernameUseCaseFactory.create(
                submitPostModuleParam, executionSchedulersProvider, sessionRepositoryProvider));
    // Because of DoubleCheck, the module's presenter method, and through it the four use case
    // factories, runs only on the first get(); nothing is built during initialize itself.
    this.providesSubmitPostPresenterProvider =
        DoubleCheck.provider(
            SubmitPostModule_ProvidesSubmitPostPresenterFactory.create(
                submitPostModuleParam,
                providesSubmitPostUseCaseProvider,
                providesLoadTopicUseCaseProvider,
                providesGetFacebookProfilePictureUrlUseCaseProvider,
                providesGetFullUsernameUseCaseProvider));
  }

  @Override
  public void inject(SubmitPostActivity activity) {
    injectSubmitPostActivity(activity);
  }

  @Override
  public void inject(ComposePostFragment fragment) {
    injectComposePostFragment(fragment);
  }

  private SubmitPostActivity injectSubmitPostActivity(SubmitPostActivity instance) {
    // Triggers construction of the whole presenter chain on the first injection; injecting the
    // activity again through this component reuses that presenter.
    SubmitPostActivity_MembersInjector.injectPresenter(
        instance, providesSubmitPostPresenterProvider.get());
    // The logger comes straight from the AppComponent on every call; checkNotNull throws a
    // NullPointerException with this message if it returns null.
    SubmitPostActivity_MembersInjector.injectUserActionEventLogger(
        instance, checkNotNull(appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private ComposePostFragment injectComposePostFragment(ComposePostFragment instance) {
    // The fragment receives only the logger, not the presenter, so injecting it alone never builds
    // any use case.
    ComposePostFragment_MembersInjector.injectUserActionEventLogger(
        instance, checkNotNull(appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both setters must be called before build(); either may be called again, with the last value
   * winning.
   */
  public static final class Builder {
    private SubmitPostModule submitPostModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder submitPostModule(SubmitPostModule submitPostModule) {
      // checkNotNull rejects a null module at the setter, so the failure points at the caller
      // rather than at build().
      this.submitPostModule = checkNotNull(submitPostModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    public SubmitPostComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when the matching
      // setter was never called, since the field is then still null.
      checkBuilderRequirement(submitPostModule, SubmitPostModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSubmitPostComponent(submitPostModule, appComponent);
    }
  }

  /**
   * Exposes an AppComponent method as a Provider; get() calls through each time with no caching,
   * and a null result raises NullPointerException. The adapters below follow the same pattern.
   */
  private static class AppComponentExecutionSchedulersRx2Provider implements Provider<ExecutionSchedulersRx2> {
    private final AppComponent appComponent;

    AppComponentExecutionSchedulersRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulersRx2 get() {
      return checkNotNull(appComponent.executionSchedulersRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the submit use case factory.
   */
  private static class AppComponentPostsChangesDispatcherProvider implements Provider<PostsChangesDispatcher> {
    private final AppComponent appComponent;

    AppComponentPostsChangesDispatcherProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PostsChangesDispatcher get() {
      return checkNotNull(appComponent.postChangesDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the API service only to the submit use case factory.
   */
  private static class AppComponentSocialApiServiceProvider implements Provider<SocialApiService> {
    private final AppComponent appComponent;

    AppComponentSocialApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SocialApiService get() {
      return checkNotNull(appComponent.socialApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the load-topic factory.
   */
  private static class AppComponentTopicRepositoryRx2Provider implements Provider<TopicRepositoryRx2> {
    private final AppComponent appComponent;

    AppComponentTopicRepositoryRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TopicRepositoryRx2 get() {
      return checkNotNull(appComponent.topicRepositoryRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentExecutionSchedulersProvider implements Provider<ExecutionSchedulers> {
    private final AppComponent appComponent;

    AppComponentExecutionSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulers get() {
      return checkNotNull(appComponent.executionSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentSessionRepositoryProvider implements Provider<SessionRepository> {
    private final AppComponent appComponent;

    AppComponentSessionRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository get() {
      return checkNotNull(appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the profile-picture use case factory.
   */
  private static class AppComponentFacebookServiceProvider implements Provider<FacebookService> {
    private final AppComponent appComponent;

    AppComponentFacebookServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FacebookService get() {
      return checkNotNull(appComponent.facebookService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
