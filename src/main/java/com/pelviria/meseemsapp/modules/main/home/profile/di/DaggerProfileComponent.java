/*
 * Builds the object graph for the profile screen and fills a ProfileFragment from it. The Builder
 * collects a ProfileModule and an AppComponent, the constructor runs initialize once to chain
 * providers, and inject then pulls the presenter and an analytics logger into the fragment.
 * Services owned by the wider app are read from AppComponent through small adapter providers on
 * each request. The use cases and the presenter are wrapped in DoubleCheck, so each is built at
 * most once per component instance and shared by every later request.
 */
package com.pelviria.meseemsapp.modules.main.home.profile.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.LoadCurrentAppUserIdUseCase;
import com.pelviria.domain.usecases.account.RetrieveProfileInfoUseCase;
import com.pelviria.domain.usecases.account.RetrieveUserUseCase;
import com.pelviria.domain.usecases.main.ObserveNewNotificationCountUseCase;
import com.pelviria.domain.usecases.social.follow.FollowersChangesDispatcher;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.main.home.profile.ProfileFragment;
import com.pelviria.meseemsapp.modules.main.home.profile.ProfileFragment_MembersInjector;
import com.pelviria.meseemsapp.modules.main.home.profile.presenter.ProfileContract;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewObserver;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerProfileComponent implements ProfileComponent {
  // Top of the provider chain: the first get builds ProfilePresenter and, through it, every use
  // case it needs; later gets return that same presenter.
  private Provider<ProfileContract.Actions> provideHomePresenterProvider;

  private Provider<ExecutionSchedulers> executionSchedulersProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  // The two use-case providers below this one are built on the older ExecutionSchedulers and
  // SessionRepository, while the profile-info and notification use cases use the Rx2 variants.
  private Provider<LoadCurrentAppUserIdUseCase> providesLoadCurrentAppUserIdUseCaseProvider;

  private Provider<AccountApiService> accountApiServiceProvider;

  private Provider<RetrieveUserUseCase> providesRetrieveUserUseCaseProvider;

  private Provider<SocialApiService> socialApiServiceProvider;

  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<FacebookServiceRx2> facebookServiceRx2Provider;

  private Provider<SessionRepository2> sessionRepository2Provider;

  private Provider<RetrieveProfileInfoUseCase> provideRetrieveProfileInfoUseCaseProvider;

  private Provider<NotificationRepositoryRx2> notificationRepositoryRx2Provider;

  private Provider<ObserveNewNotificationCountUseCase> providesObserveNewNotificationCountUseCaseProvider;

  private Provider<RefreshableViewObserver> providesRefreshableObserverProvider;

  private Provider<FollowersChangesDispatcher> followersChangesDispatcherProvider;

  private Provider<RefreshableViewDispatcher> profileRefreshableViewDispatcherProvider;

  // Kept past construction because injectProfileFragment asks it for the analytics logger
  // directly, without a provider field.
  private final AppComponent appComponent;

  // Only Builder.build calls this, and only after both arguments have been checked non-null.
  private DaggerProfileComponent(
      ProfileModule profileModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(profileModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ProfileModule profileModuleParam,
      final AppComponent appComponentParam) {
    this.executionSchedulersRx2Provider = new ExecutionSchedulersRx2Provider(appComponentParam);
    this.sessionRepository2Provider = new SessionRepository2Provider(appComponentParam);
    this.socialApiServiceProvider = new SocialApiServiceProvider(appComponentParam);
    this.facebookServiceRx2Provider = new FacebookServiceRx2Provider(appComponentParam);
    // DoubleCheck makes RetrieveProfileInfoUseCase a single instance per component, matching its
    // @PerActivity scope in ProfileModule.
    this.provideRetrieveProfileInfoUseCaseProvider = DoubleCheck.provider(ProfileModule_ProvideRetrieveProfileInfoUseCaseFactory.create(profileModuleParam, executionSchedulersRx2Provider, sessionRepository2Provider, socialApiServiceProvider, facebookServiceRx2Provider));
    this.notificationRepositoryRx2Provider = new NotificationRepositoryRx2Provider(appComponentParam);
    this.providesObserveNewNotificationCountUseCaseProvider = DoubleCheck.provider(ProfileModule_ProvidesObserveNewNotificationCountUseCaseFactory.create(profileModuleParam, executionSchedulersRx2Provider, notificationRepositoryRx2Provider));
    // Not wrapped in DoubleCheck, so each get asks AppComponent again; any sharing of the
    // dispatcher depends on AppComponent itself.
    this.followersChangesDispatcherProvider = new FollowersChangesDispatcherProvider(appComponentParam);
    this.executionSchedulersProvider = new ExecutionSchedulersProvider(appComponentParam);
    this.sessionRepositoryProvider = new SessionRepositoryProvider(appComponentParam);
    this.providesLoadCurrentAppUserIdUseCaseProvider = DoubleCheck.provider(ProfileModule_ProvidesLoadCurrentAppUserIdUseCaseFactory.create(profileModuleParam, executionSchedulersProvider, sessionRepositoryProvider));
    this.accountApiServiceProvider = new AccountApiServiceProvider(appComponentParam);
    this.providesRetrieveUserUseCaseProvider = DoubleCheck.provider(ProfileModule_ProvidesRetrieveUserUseCaseFactory.create(profileModuleParam, executionSchedulersProvider, sessionRepositoryProvider, accountApiServiceProvider));
    // Needs only the module, because ProfileRefreshableViewObserver is built from the module's own
    // view.
    this.providesRefreshableObserverProvider = DoubleCheck.provider(ProfileModule_ProvidesRefreshableObserverFactory.create(profileModuleParam));
    this.profileRefreshableViewDispatcherProvider = new ProfileRefreshableViewDispatcherProvider(appComponentParam);
    // The seven providers are passed in the same order as the parameters of
    // ProfileModule.provideHomePresenter; the last one fills its
    // @Named("RefreshableViewDispatcher") parameter.
    this.provideHomePresenterProvider = DoubleCheck.provider(ProfileModule_ProvideHomePresenterFactory.create(profileModuleParam, provideRetrieveProfileInfoUseCaseProvider, providesObserveNewNotificationCountUseCaseProvider, followersChangesDispatcherProvider, providesLoadCurrentAppUserIdUseCaseProvider, providesRetrieveUserUseCaseProvider, providesRefreshableObserverProvider, profileRefreshableViewDispatcherProvider));
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  // The first call builds the whole presenter chain. A second fragment injected from the same
  // component receives the same presenter. The logger is fetched anew on each call, and a null
  // from AppComponent throws NullPointerException with the given message.
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectPresenter(instance, provideHomePresenterProvider.get());
    ProfileFragment_MembersInjector.injectUserActionsEventLogger(instance, Preconditions.checkNotNull(appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  // Both setters reject null at once, so a missing value can only come from never calling a
  // setter, which build then reports.
  public static final class Builder {
    private ProfileModule profileModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * For example, builder().appComponent(c).build() with no profileModule call throws
     * IllegalStateException naming ProfileModule's canonical class name followed by "must be set".
     */
    public ProfileComponent build() {
      if (profileModule == null) {
        throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(profileModule, appComponent);
    }
  }

  // Each nested provider class from here down adapts one AppComponent method to Provider and
  // caches nothing, so every get calls AppComponent again.
  private static class ExecutionSchedulersRx2Provider implements Provider<ExecutionSchedulersRx2> {
    private final AppComponent appComponent;

    ExecutionSchedulersRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulersRx2 get() {
      // Throws NullPointerException with this message if AppComponent returns null, instead of
      // passing null into a use case.
      return Preconditions.checkNotNull(appComponent.executionSchedulersRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionRepository2Provider implements Provider<SessionRepository2> {
    private final AppComponent appComponent;

    SessionRepository2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository2 get() {
      return Preconditions.checkNotNull(appComponent.sessionRepository2(), "Cannot return null from a non-@Nullable component method");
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

  // Feeds only the notification-count use case, together with the Rx2 schedulers.
  private static class NotificationRepositoryRx2Provider implements Provider<NotificationRepositoryRx2> {
    private final AppComponent appComponent;

    NotificationRepositoryRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NotificationRepositoryRx2 get() {
      return Preconditions.checkNotNull(appComponent.notificationRepositoryRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class ExecutionSchedulersProvider implements Provider<ExecutionSchedulers> {
    private final AppComponent appComponent;

    ExecutionSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulers get() {
      return Preconditions.checkNotNull(appComponent.executionSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionRepositoryProvider implements Provider<SessionRepository> {
    private final AppComponent appComponent;

    SessionRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository get() {
      return Preconditions.checkNotNull(appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AccountApiServiceProvider implements Provider<AccountApiService> {
    private final AppComponent appComponent;

    AccountApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountApiService get() {
      return Preconditions.checkNotNull(appComponent.accountApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // This is the dispatcher that satisfies the presenter's @Named("RefreshableViewDispatcher")
  // parameter.
  private static class ProfileRefreshableViewDispatcherProvider implements Provider<RefreshableViewDispatcher> {
    private final AppComponent appComponent;

    ProfileRefreshableViewDispatcherProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RefreshableViewDispatcher get() {
      return Preconditions.checkNotNull(appComponent.profileRefreshableViewDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
