/*
 * Wires the followers screen's object graph. It adapts the parent AppComponent's services into
 * providers, feeds them to the module's factories, and caches each use case and the presenter so
 * one component hands out a single instance of each. Construction goes through the Builder, which
 * demands both the module and the AppComponent, and initialize then links the providers in
 * dependency order. inject writes the cached presenter and the analytics logger into a
 * ProfilesListFragment.
 */
package com.pelviria.meseemsapp.modules.social.followers.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.RetrieveFollowersUseCase;
import com.pelviria.domain.usecases.social.follow.FollowUserUseCase;
import com.pelviria.domain.usecases.social.follow.FollowersChangesDispatcher;
import com.pelviria.domain.usecases.social.follow.UnfollowUserUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListContract;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListFragment;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public final class DaggerFollowersComponent implements FollowersComponent {
  private Provider<ProfilesListContract.Actions> providesPresenterProvider;

  private Provider<RetrieveFollowersUseCase> providesRetrieveFollowersUseCaseProvider;

  private Provider<FollowUserUseCase> providesFollowUserUseCaseProvider;

  private Provider<UnfollowUserUseCase> providesUnfollowUserUseCaseProvider;

  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<SocialApiService> socialApiServiceProvider;

  private Provider<FacebookServiceRx2> facebookServiceRx2Provider;

  private Provider<FollowersChangesDispatcher> followersChangesDispatcherProvider;

  // Kept for injection time, when the user-actions logger is read from it directly instead of
  // through a cached provider.
  private final AppComponent appComponent;

  private DaggerFollowersComponent(FollowersModule followersModuleParam, AppComponent appComponent) {
    this.appComponent = appComponent;

    initialize(followersModuleParam, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final FollowersModule followersModuleParam, final AppComponent appComponent) {

    // The AppComponent adapters are created first because the use-case factories below take them
    // as arguments. The same schedulers and API providers are shared by all three use cases.
    this.executionSchedulersRx2Provider = new ExecutionSchedulersRx2Provider(appComponent);

    this.socialApiServiceProvider = new SocialApiServiceProvider(appComponent);

    this.facebookServiceRx2Provider = new FacebookServiceRx2Provider(appComponent);
    // DoubleCheck wraps the factory so the first get builds the use case and later gets return
    // that same object, matching the per-activity scope.
    this.providesRetrieveFollowersUseCaseProvider = DoubleCheck.provider(FollowersModule_ProvidesRetrieveFollowersUseCaseFactory.create(followersModuleParam, executionSchedulersRx2Provider, socialApiServiceProvider, facebookServiceRx2Provider));

    this.followersChangesDispatcherProvider = new FollowersChangesDispatcherProvider(appComponent);
    this.providesFollowUserUseCaseProvider = DoubleCheck.provider(FollowersModule_ProvidesFollowUserUseCaseFactory.create(followersModuleParam, executionSchedulersRx2Provider, socialApiServiceProvider, followersChangesDispatcherProvider));

    this.providesUnfollowUserUseCaseProvider = DoubleCheck.provider(FollowersModule_ProvidesUnfollowUserUseCaseFactory.create(followersModuleParam, executionSchedulersRx2Provider, socialApiServiceProvider, followersChangesDispatcherProvider));

    // The presenter provider is built last because it consumes the three cached use-case
    // providers. One component therefore yields one presenter, however many times inject is
    // called.
    this.providesPresenterProvider = DoubleCheck.provider(FollowersModule_ProvidesPresenterFactory.create(followersModuleParam, providesRetrieveFollowersUseCaseProvider, providesFollowUserUseCaseProvider, providesUnfollowUserUseCaseProvider));

  }

  @Override
  public void inject(ProfilesListFragment profilesListFragment) {
    injectProfilesListFragment(profilesListFragment);
  }

  private ProfilesListFragment injectProfilesListFragment(ProfilesListFragment instance) {
    // The presenter comes from the cached provider. The logger is fetched from the AppComponent on
    // every injection, and a null value fails with a NullPointerException carrying the message
    // shown.
    ProfilesListFragment_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
    ProfilesListFragment_MembersInjector.injectUserActionsEventLogger(instance, Preconditions.checkNotNull(appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private FollowersModule followersModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder followersModule(FollowersModule followersModule) {
      // checkNotNull throws at once for a null argument, so a missing dependency surfaces where it
      // is passed rather than later in build.
      this.followersModule = Preconditions.checkNotNull(followersModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FollowersComponent build() {
      // build rejects a builder on which either setter was never called, throwing an
      // IllegalStateException that names the missing type.
      if (followersModule == null) {
        throw new IllegalStateException(FollowersModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFollowersComponent(followersModule, appComponent);
    }
  }

  // Adapts the AppComponent's schedulers to a Provider. Nothing is cached here, so each get asks
  // the AppComponent again, and a null answer throws.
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

  // Same adapter pattern for the social API service, which all three use-case factories use.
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

  // Same adapter for the Facebook service, which only the followers retrieval use case receives.
  private static class FacebookServiceRx2Provider implements Provider<FacebookServiceRx2> {
    private final AppComponent appComponent;

    FacebookServiceRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FacebookServiceRx2 get() {
      return Preconditions.checkNotNull(appComponent.facebookServiceRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Same adapter for the followers changes dispatcher, shared by the follow and unfollow use
  // cases.
  private static class FollowersChangesDispatcherProvider implements Provider<FollowersChangesDispatcher> {
    private final AppComponent appComponent;

    FollowersChangesDispatcherProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FollowersChangesDispatcher get() {
      return Preconditions.checkNotNull(appComponent.followersChangesDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
