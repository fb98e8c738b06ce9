/*
 * Builds the object graph for the app user's profile screen. The builder requires an
 * AppUserProfileModule and an AppComponent. initialize wraps AppComponent lookups in small adapter
 * providers and feeds them to the module's factories for the profile-info, follow and unfollow use
 * cases and for the presenter. Each of those four factory providers is wrapped in DoubleCheck, so
 * one component instance builds each object once and reuses it. inject(ProfileFragment) is the
 * only consumer: it hands the fragment the cached presenter.
 */
package com.pelviria.meseemsapp.modules.account.profile.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RetrieveProfileInfoUseCase;
import com.pelviria.domain.usecases.social.follow.FollowUserUseCase;
import com.pelviria.domain.usecases.social.follow.FollowersChangesDispatcher;
import com.pelviria.domain.usecases.social.follow.UnfollowUserUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.account.profile.ProfileFragment;
import com.pelviria.meseemsapp.modules.account.profile.ProfileFragment_MembersInjector;
import com.pelviria.meseemsapp.modules.account.profile.presenter.AppUserProfileContract;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppUserProfileComponent implements AppUserProfileComponent {
  /**
   * initialize assigns every provider field once, and the fields are only read after construction,
   * so none changes during the component's life.
   */
  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<SessionRepository2> sessionRepository2Provider;

  private Provider<SocialApiService> socialApiServiceProvider;

  private Provider<FacebookServiceRx2> facebookServiceRx2Provider;

  private Provider<RetrieveProfileInfoUseCase> provideRetrieveProfileInfoUseCaseProvider;

  private Provider<FollowersChangesDispatcher> followersChangesDispatcherProvider;

  private Provider<FollowUserUseCase> providesFollowUserUseCaseProvider;

  private Provider<UnfollowUserUseCase> providesUnfollowUserUseCaseProvider;

  private Provider<RefreshableViewDispatcher> profileRefreshableViewDispatcherProvider;

  private Provider<AppUserProfileContract.Actions> provideProfilePresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked both arguments.
   */
  private DaggerAppUserProfileComponent(
      AppUserProfileModule appUserProfileModuleParam, AppComponent appComponentParam) {
    initialize(appUserProfileModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the provider fields' current values, so a field must
   * be assigned before any factory that takes it. Moving the presenter assignment above the three
   * use-case assignments would pass null providers into its factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppUserProfileModule appUserProfileModuleParam, final AppComponent appComponentParam) {
    this.executionSchedulersRx2Provider = new AppComponentExecutionSchedulersRx2Provider(appComponentParam);
    this.sessionRepository2Provider = new AppComponentSessionRepository2Provider(appComponentParam);
    this.socialApiServiceProvider = new AppComponentSocialApiServiceProvider(appComponentParam);
    this.facebookServiceRx2Provider = new AppComponentFacebookServiceRx2Provider(appComponentParam);
    // DoubleCheck memoizes the factory. The first get() builds the use case under thread-safe
    // locking, and every later get() on this component returns that same instance.
    this.provideRetrieveProfileInfoUseCaseProvider =
        DoubleCheck.provider(
            AppUserProfileModule_ProvideRetrieveProfileInfoUseCaseFactory.create(
                appUserProfileModuleParam,
                executionSchedulersRx2Provider,
                sessionRepository2Provider,
                socialApiServiceProvider,
                facebookServiceRx2Provider));
    this.followersChangesDispatcherProvider = new AppComponentFollowersChangesDispatcherProvider(appComponentParam);
    // The follow and unfollow use cases draw on the same scheduler, social API and
    // followers-dispatcher providers.
    this.providesFollowUserUseCaseProvider =
        DoubleCheck.provider(
            AppUserProfileModule_ProvidesFollowUserUseCaseFactory.create(
                appUserProfileModuleParam,
                executionSchedulersRx2Provider,
                socialApiServiceProvider,
                followersChangesDispatcherProvider));
    this.providesUnfollowUserUseCaseProvider =
        DoubleCheck.provider(
            AppUserProfileModule_ProvidesUnfollowUserUseCaseFactory.create(
                appUserProfileModuleParam,
                executionSchedulersRx2Provider,
                socialApiServiceProvider,
                followersChangesDispatcherProvider));
    this.profileRefreshableViewDispatcherProvider = new AppComponentProfileRefreshableViewDispatcherProvider(appComponentParam);
    // The presenter factory receives the already-memoized use-case providers, so the presenter is
    // wired to the same use-case instances any other consumer of those providers would get.
    this.provideProfilePresenterProvider =
        DoubleCheck.provider(
            AppUserProfileModule_ProvideProfilePresenterFactory.create(
                appUserProfileModuleParam,
                provideRetrieveProfileInfoUseCaseProvider,
                providesFollowUserUseCaseProvider,
                providesUnfollowUserUseCaseProvider,
                profileRefreshableViewDispatcherProvider));
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    // Because the presenter provider is memoized, injecting two fragments through one component
    // gives both the same presenter instance.
    ProfileFragment_MembersInjector.injectPresenter(instance, provideProfilePresenterProvider.get());
    return instance;
  }

  /**
   * The setters fail fast with NullPointerException on null. build throws IllegalStateException if
   * either dependency was never set, so both setters must be called before build.
   */
  public static final class Builder {
    private AppUserProfileModule appUserProfileModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder appUserProfileModule(AppUserProfileModule appUserProfileModule) {
      this.appUserProfileModule = Preconditions.checkNotNull(appUserProfileModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AppUserProfileComponent build() {
      Preconditions.checkBuilderRequirement(appUserProfileModule, AppUserProfileModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAppUserProfileComponent(appUserProfileModule, appComponent);
    }
  }

  /**
   * Each AppComponent adapter keeps the component and queries it again on every get(). A null
   * result throws NullPointerException with the given message instead of reaching a factory. The
   * five adapters below follow the same pattern.
   */
  private static class AppComponentExecutionSchedulersRx2Provider implements Provider<ExecutionSchedulersRx2> {
    private final AppComponent appComponent;

    AppComponentExecutionSchedulersRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulersRx2 get() {
      // This call repeats on every get(), so caching happens only in the DoubleCheck wrappers that
      // consume this provider.
      return Preconditions.checkNotNull(appComponent.executionSchedulersRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentSessionRepository2Provider implements Provider<SessionRepository2> {
    private final AppComponent appComponent;

    AppComponentSessionRepository2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository2 get() {
      return Preconditions.checkNotNull(appComponent.sessionRepository2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentSocialApiServiceProvider implements Provider<SocialApiService> {
    private final AppComponent appComponent;

    AppComponentSocialApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SocialApiService get() {
      return Preconditions.checkNotNull(appComponent.socialApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentFacebookServiceRx2Provider implements Provider<FacebookServiceRx2> {
    private final AppComponent appComponent;

    AppComponentFacebookServiceRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FacebookServiceRx2 get() {
      return Preconditions.checkNotNull(appComponent.facebookServiceRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by both the follow and the unfollow factories.
   */
  private static class AppComponentFollowersChangesDispatcherProvider implements Provider<FollowersChangesDispatcher> {
    private final AppComponent appComponent;

    AppComponentFollowersChangesDispatcherProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FollowersChangesDispatcher get() {
      return Preconditions.checkNotNull(appComponent.followersChangesDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the presenter factory.
   */
  private static class AppComponentProfileRefreshableViewDispatcherProvider implements Provider<RefreshableViewDispatcher> {
    private final AppComponent appComponent;

    AppComponentProfileRefreshableViewDispatcherProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RefreshableViewDispatcher get() {
      return Preconditions.checkNotNull(appComponent.profileRefreshableViewDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
