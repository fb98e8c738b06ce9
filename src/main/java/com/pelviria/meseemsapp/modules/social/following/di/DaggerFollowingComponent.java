/*
 * Assembles the objects a ProfilesListFragment needs from a FollowingModule and an AppComponent.
 * The Builder demands both parts, the constructor keeps the AppComponent and wires every provider
 * in initialize, and inject then pushes a presenter and an analytics logger into the fragment.
 * Values owned by AppComponent are reached through small adapter providers that null-check each
 * result. The three use cases and the presenter are wrapped in DoubleCheck, so one component
 * instance hands out a single presenter built on a single instance of each use case.
 */
package com.pelviria.meseemsapp.modules.social.following.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.RetrieveFollowingUseCase;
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

public final class DaggerFollowingComponent implements FollowingComponent {
  /**
   * Kept past initialize because inject reads the analytics logger straight from it on every call,
   * not through a cached provider.
   */
  private final AppComponent appComponent;

  /**
   * Adapter providers such as this one cache nothing: each get() asks AppComponent again, and all
   * three use-case factories share the same adapter instances.
   */
  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<SocialApiService> socialApiServiceProvider;

  private Provider<FacebookServiceRx2> facebookServiceRx2Provider;

  /**
   * DoubleCheck-wrapped, so the factory runs at most once per component and later get() calls
   * return that first instance.
   */
  private Provider<RetrieveFollowingUseCase> providesRetrieveFollowedUseCaseProvider;

  private Provider<FollowersChangesDispatcher> followersChangesDispatcherProvider;

  private Provider<FollowUserUseCase> providesFollowUserUseCaseProvider;

  private Provider<UnfollowUserUseCase> providesUnfollowUserUseCaseProvider;

  /**
   * The only binding inject reads; its first get() also triggers construction of the three use
   * cases it depends on.
   */
  private Provider<ProfilesListContract.Actions> providesPresenterProvider;

  /**
   * Reached only through Builder.build, which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerFollowingComponent(FollowingModule followingModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(followingModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FollowingModule followingModuleParam,
      final AppComponent appComponentParam) {
    // Order matters: each factory's create captures the provider fields' current values, so a
    // provider must be assigned before any factory that takes it. Moving the presenter line above
    // the use-case lines would hand it null providers and fail with NullPointerException on its
    // first get().
    this.executionSchedulersRx2Provider = new com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2(appComponentParam);
    this.socialApiServiceProvider = new com_pelviria_meseemsapp_di_AppComponent_socialApiService(appComponentParam);
    this.facebookServiceRx2Provider = new com_pelviria_meseemsapp_di_AppComponent_facebookServiceRx2(appComponentParam);
    this.providesRetrieveFollowedUseCaseProvider = DoubleCheck.provider(FollowingModule_ProvidesRetrieveFollowedUseCaseFactory.create(followingModuleParam, executionSchedulersRx2Provider, socialApiServiceProvider, facebookServiceRx2Provider));
    this.followersChangesDispatcherProvider = new com_pelviria_meseemsapp_di_AppComponent_followersChangesDispatcher(appComponentParam);
    // Follow and unfollow are wired from the same adapter providers; whether they end up with one
    // shared dispatcher depends on what AppComponent returns.
    this.providesFollowUserUseCaseProvider = DoubleCheck.provider(FollowingModule_ProvidesFollowUserUseCaseFactory.create(followingModuleParam, executionSchedulersRx2Provider, socialApiServiceProvider, followersChangesDispatcherProvider));
    this.providesUnfollowUserUseCaseProvider = DoubleCheck.provider(FollowingModule_ProvidesUnfollowUserUseCaseFactory.create(followingModuleParam, executionSchedulersRx2Provider, socialApiServiceProvider, followersChangesDispatcherProvider));
    this.providesPresenterProvider = DoubleCheck.provider(FollowingModule_ProvidesPresenterFactory.create(followingModuleParam, providesRetrieveFollowedUseCaseProvider, providesFollowUserUseCaseProvider, providesUnfollowUserUseCaseProvider));
  }

  @Override
  public void inject(ProfilesListFragment fragment) {
    injectProfilesListFragment(fragment);
  }

  /**
   * Presenter first, then logger. Injecting several fragments through one component gives each the
   * same presenter, while the logger is fetched from AppComponent anew each time; a null logger
   * throws NullPointerException with the message shown.
   */
  private ProfilesListFragment injectProfilesListFragment(ProfilesListFragment instance) {
    ProfilesListFragment_MembersInjector.injectPresenter(instance, providesPresenterProvider.get());
    ProfilesListFragment_MembersInjector.injectUserActionsEventLogger(instance, Preconditions.checkNotNull(appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both setters reject null at once with NullPointerException; build throws IllegalStateException
   * if either setter was never called.
   */
  public static final class Builder {
    private FollowingModule followingModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder followingModule(FollowingModule followingModuleParam) {
      this.followingModule = Preconditions.checkNotNull(followingModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public FollowingComponent build() {
      Preconditions.checkBuilderRequirement(followingModule, FollowingModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFollowingComponent(followingModule, appComponent);
    }
  }

  /**
   * Forwards to AppComponent.executionSchedulersRx2 on every get() with no caching; a null result
   * throws NullPointerException carrying the message.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2 implements Provider<ExecutionSchedulersRx2> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulersRx2 get() {
      return Preconditions.checkNotNull(appComponent.executionSchedulersRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached forwarding pattern, for the Facebook service.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_facebookServiceRx2 implements Provider<FacebookServiceRx2> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_facebookServiceRx2(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FacebookServiceRx2 get() {
      return Preconditions.checkNotNull(appComponent.facebookServiceRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern; the dispatcher it yields feeds both the follow and the unfollow use
   * case.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_followersChangesDispatcher implements Provider<FollowersChangesDispatcher> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_followersChangesDispatcher(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FollowersChangesDispatcher get() {
      return Preconditions.checkNotNull(appComponent.followersChangesDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern; this social API service reaches all three use cases.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_socialApiService implements Provider<SocialApiService> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_socialApiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SocialApiService get() {
      return Preconditions.checkNotNull(appComponent.socialApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
