/*
 * Wires a MainActivity's presenter from services supplied by an AppComponent and from factory
 * methods on MainActivityModule. The Builder collects both inputs, build() creates the component,
 * and the constructor's initialize pass links Provider objects into a graph; objects are only made
 * when get() is called. App-level dependencies reach the graph through small adapter classes that
 * ask the AppComponent on every get(). Module-built use cases, sync services and the presenter are
 * wrapped in DoubleCheck, so each is made at most once per component instance. inject() asks the
 * presenter provider for its instance and hands it to MainActivity_MembersInjector.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.geolocation.GeoLocationApiService;
import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.networking.system.SystemApiService;
import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.repositories.survey.SurveyRepositoryRx2;
import com.pelviria.domain.services.AlertsSyncService;
import com.pelviria.domain.services.LocationServiceRx2;
import com.pelviria.domain.services.NotificationSyncService;
import com.pelviria.domain.services.OrderSyncService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.AuthenticateFirebaseUseCase;
import com.pelviria.domain.usecases.account.RetrieveAlertsUseCase;
import com.pelviria.domain.usecases.account.RetrieveNotificationsUseCase;
import com.pelviria.domain.usecases.account.RetrievePendingBundleUseCase;
import com.pelviria.domain.usecases.location.SubmitCoordinateUseCase;
import com.pelviria.domain.usecases.loyalty.ObserveAllUnreadOrderNotificationCountUseCase;
import com.pelviria.domain.usecases.loyalty.UpdateOrderListUseCase;
import com.pelviria.domain.usecases.main.GetPromptToEvaluateUseCase;
import com.pelviria.domain.usecases.main.LoadAndroidAppVersionUseCase;
import com.pelviria.domain.usecases.main.ObserveInvalidatedTokenUseCase;
import com.pelviria.domain.usecases.main.ObserveNewNotificationCountUseCase;
import com.pelviria.domain.usecases.main.ObserveSurveyCountUseCase;
import com.pelviria.domain.usecases.main.ObserveUnreadAlertCountUseCase;
import com.pelviria.domain.usecases.main.SetPromptUserUseCase;
import com.pelviria.domain.usecases.main.SetUserHasEvaluatedUseCase;
import com.pelviria.library.appservices.SubmitCoordinateService;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.main.main.MainActivity;
import com.pelviria.meseemsapp.modules.main.main.MainActivity_MembersInjector;
import com.pelviria.meseemsapp.modules.main.main.presenter.MainActivityContract;
import com.pelviria.meseemsapp.remoteconfig.AppConfig;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMainActivityComponent implements MainActivityComponent {

  private Provider<AlertRepositoryRx2> alertRepositoryRxProvider;

  private Provider<AccountApiService> accountApiServiceProvider;

  private Provider<LoyaltyApiService> loyaltyApiServiceProvider;

  private Provider<OrderRepositoryRx2> orderRepositoryRx2Provider;

  private Provider<GeoLocationApiService> geolocationApiServiceProvider;

  private Provider<LocationServiceRx2> locationServiceRx2Provider;

  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  /**
   * The DoubleCheck-wrapped fields from here on memoize: the first get() runs the module factory
   * and every later get() on the same component returns that same object.
   */
  private Provider<ObserveUnreadAlertCountUseCase> provideGetUnreadAlertCountUseCaseProvider;

  private Provider<SurveyRepositoryRx2> surveyRepositoryRx2Provider;

  private Provider<ObserveSurveyCountUseCase> provideGetSurveyCountUseCaseProvider;

  private Provider<NotificationRepositoryRx2> notificationRepositoryRx2Provider;

  private Provider<ObserveNewNotificationCountUseCase> provideGetNewNotificationCountUseCaseProvider;

  private Provider<OrderNotificationRepositoryRx2> orderNotificationRepositoryRx2Provider;

  private Provider<ObserveAllUnreadOrderNotificationCountUseCase> providesObserveallUnreadOrderNotificationCountUseCaseProvider;

  /**
   * One adapter instance is shared by six factories: invalidated token, prompt to evaluate, set
   * user has evaluated, set prompt user, pending bundle and Firebase authentication.
   */
  private Provider<SessionRepository2> sessionRepository2Provider;

  private Provider<ObserveInvalidatedTokenUseCase> providesInvalidatedTokenUseCaseProvider;

  private Provider<SystemApiService> systemApiServiceProvider;

  private Provider<LoadAndroidAppVersionUseCase> provideGetAndroidAppVersionUseCaseProvider;

  private Provider<GetPromptToEvaluateUseCase> provideGetPromptToEvaluateUseCaseProvider;

  private Provider<SetUserHasEvaluatedUseCase> provideSetUserHasEvaluatedUseCaseProvider;

  private Provider<SetPromptUserUseCase> provideSetPromptUserUseCaseProvider;

  private Provider<RetrievePendingBundleUseCase> provideRetrievePendingBundleUseCaseProvider;

  private Provider<RetrieveAlertsUseCase> providesRetrieveAlertsUseCaseProvider;

  private Provider<AlertsSyncService> providesAlertsSyncServiceProvider;

  private Provider<RetrieveNotificationsUseCase> providesUpdateNotificationListUseCaseProvider;

  private Provider<NotificationSyncService> providesNotificationSyncServiceProvider;

  private Provider<UpdateOrderListUseCase> providesUpdateOrderListUseCaseProvider;

  private Provider<OrderSyncService> providesOrderSyncServiceProvider;

  private Provider<SubmitCoordinateUseCase> providesSubmitCoordinateUseCaseProvider;

  private Provider<SubmitCoordinateService> providesSubmitCoordinateServiceProvider;

  private Provider<AppConfig> appConfigProvider;

  private Provider<AuthenticateFirebaseUseCase> provideAuthenticateFirebaseUseCaseProvider;

  /**
   * The only field read outside initialize; every other provider exists solely to feed factories,
   * ending in this one.
   */
  private Provider<MainActivityContract.Actions> provideMainActivityPresenterProvider;

  /**
   * Private, so it is reached only through Builder.build(), which has already checked that both
   * arguments are non-null.
   */
  private DaggerMainActivityComponent(MainActivityModule mainActivityModuleParam, AppComponent appComponentParam) {

    initialize(mainActivityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final MainActivityModule mainActivityModuleParam, final AppComponent appComponentParam) {

    // Assigned first because fifteen use-case factories below take it; the sync-service factories
    // and the presenter factory do not.
    this.executionSchedulersRx2Provider = new ExecutionSchedulersRx2Provider(appComponentParam);
    this.alertRepositoryRxProvider = new AlertRepositoryRxProvider(appComponentParam);
    this.provideGetUnreadAlertCountUseCaseProvider = DoubleCheck.provider(MainActivityModule_ProvideGetUnreadAlertCountUseCaseFactory.create(mainActivityModuleParam, executionSchedulersRx2Provider, alertRepositoryRxProvider));
    this.surveyRepositoryRx2Provider = new SurveyRepositoryRx2Provider(appComponentParam);
    this.provideGetSurveyCountUseCaseProvider = DoubleCheck.provider(MainActivityModule_ProvideGetSurveyCountUseCaseFactory.create(mainActivityModuleParam, executionSchedulersRx2Provider, surveyRepositoryRx2Provider));
    this.notificationRepositoryRx2Provider = new NotificationRepositoryRx2Provider(appComponentParam);
    this.provideGetNewNotificationCountUseCaseProvider = DoubleCheck.provider(MainActivityModule_ProvideGetNewNotificationCountUseCaseFactory.create(mainActivityModuleParam, executionSchedulersRx2Provider, notificationRepositoryRx2Provider));
    this.orderNotificationRepositoryRx2Provider = new OrderNotificationRepositoryRx2Provider(appComponentParam);
    this.providesObserveallUnreadOrderNotificationCountUseCaseProvider = DoubleCheck.provider(MainActivityModule_ProvidesObserveallUnreadOrderNotificationCountUseCaseFactory.create(mainActivityModuleParam, executionSchedulersRx2Provider, orderNotificationRepositoryRx2Provider));
    this.sessionRepository2Provider = new SessionRepository2Provider(appComponentParam);
    this.providesInvalidatedTokenUseCaseProvider = DoubleCheck.provider(MainActivityModule_ProvidesInvalidatedTokenUseCaseFactory.create(mainActivityModuleParam, executionSchedulersRx2Provider, sessionRepository2Provider));
    this.systemApiServiceProvider = new SystemApiServiceProvider(appComponentParam);
    this.provideGetAndroidAppVersionUseCaseProvider = DoubleCheck.provider(MainActivityModule_ProvideGetAndroidAppVersionUseCaseFactory.create(mainActivityModuleParam, executionSchedulersRx2Provider, systemApiServiceProvider));
    this.provideGetPromptToEvaluateUseCaseProvider = DoubleCheck.provider(MainActivityModule_ProvideGetPromptToEvaluateUseCaseFactory.create(mainActivityModuleParam, executionSchedulersRx2Provider, sessionRepository2Provider));
    this.provideSetUserHasEvaluatedUseCaseProvider = DoubleCheck.provider(MainActivityModule_ProvideSetUserHasEvaluatedUseCaseFactory.create(mainActivityModuleParam, executionSchedulersRx2Provider, sessionRepository2Provider));
    this.provideSetPromptUserUseCaseProvider = DoubleCheck.provider(MainActivityModule_ProvideSetPromptUserUseCaseFactory.create(mainActivityModuleParam, executionSchedulersRx2Provider, sessionRepository2Provider));
    this.provideRetrievePendingBundleUseCaseProvider = DoubleCheck.provider(MainActivityModule_ProvideRetrievePendingBundleUseCaseFactory.create(mainActivityModuleParam, executionSchedulersRx2Provider, sessionRepository2Provider));
    this.accountApiServiceProvider = new AccountApiServiceProvider(appComponentParam);
    this.providesRetrieveAlertsUseCaseProvider = DoubleCheck.provider(MainActivityModule_ProvidesRetrieveAlertsUseCaseFactory.create(mainActivityModuleParam, executionSchedulersRx2Provider, alertRepositoryRxProvider, accountApiServiceProvider));
    // Takes the memoized alert-retrieval provider rather than raw repositories, so the use case
    // inside the sync service is the single per-component instance; no scheduler provider is
    // passed here.
    this.providesAlertsSyncServiceProvider = DoubleCheck.provider(MainActivityModule_ProvidesAlertsSyncServiceFactory.create(mainActivityModuleParam, providesRetrieveAlertsUseCaseProvider));
    this.providesUpdateNotificationListUseCaseProvider = DoubleCheck.provider(MainActivityModule_ProvidesUpdateNotificationListUseCaseFactory.create(mainActivityModuleParam, executionSchedulersRx2Provider, notificationRepositoryRx2Provider, accountApiServiceProvider));
    this.providesNotificationSyncServiceProvider = DoubleCheck.provider(MainActivityModule_ProvidesNotificationSyncServiceFactory.create(mainActivityModuleParam, providesUpdateNotificationListUseCaseProvider));
    this.loyaltyApiServiceProvider = new LoyaltyApiServiceProvider(appComponentParam);
    this.orderRepositoryRx2Provider = new OrderRepositoryRx2Provider(appComponentParam);
    this.providesUpdateOrderListUseCaseProvider = DoubleCheck.provider(MainActivityModule_ProvidesUpdateOrderListUseCaseFactory.create(mainActivityModuleParam, executionSchedulersRx2Provider, loyaltyApiServiceProvider, orderRepositoryRx2Provider, orderNotificationRepositoryRx2Provider));
    // The order sync service receives the order repository provider a second time, alongside the
    // use case that was already built with it.
    this.providesOrderSyncServiceProvider = DoubleCheck.provider(MainActivityModule_ProvidesOrderSyncServiceFactory.create(mainActivityModuleParam, providesUpdateOrderListUseCaseProvider, orderRepositoryRx2Provider));
    this.geolocationApiServiceProvider = new GeoLocationApiServiceProvider(appComponentParam);
    this.providesSubmitCoordinateUseCaseProvider = DoubleCheck.provider(MainActivityModule_ProvidesSubmitCoordinateUseCaseFactory.create(mainActivityModuleParam, executionSchedulersRx2Provider, geolocationApiServiceProvider));
    this.locationServiceRx2Provider = new LocationServiceRx2Provider(appComponentParam);
    this.providesSubmitCoordinateServiceProvider = DoubleCheck.provider(MainActivityModule_ProvidesSubmitCoordinateServiceFactory.create(mainActivityModuleParam, providesSubmitCoordinateUseCaseProvider, locationServiceRx2Provider));
    // AppConfig is not wrapped in DoubleCheck; it goes straight to the presenter factory on the
    // next line but one.
    this.appConfigProvider = new AppConfigProvider(appComponentParam);
    this.provideAuthenticateFirebaseUseCaseProvider = DoubleCheck.provider(MainActivityModule_ProvideAuthenticateFirebaseUseCaseFactory.create(mainActivityModuleParam, executionSchedulersRx2Provider, sessionRepository2Provider, accountApiServiceProvider));
    // DoubleCheck defers the factory until the first get(), so no presenter or use case exists
    // until the first inject.
    this.provideMainActivityPresenterProvider = DoubleCheck.provider(MainActivityModule_ProvideMainActivityPresenterFactory.create(mainActivityModuleParam, provideGetUnreadAlertCountUseCaseProvider, provideGetSurveyCountUseCaseProvider, provideGetNewNotificationCountUseCaseProvider, providesObserveallUnreadOrderNotificationCountUseCaseProvider, providesInvalidatedTokenUseCaseProvider, provideGetAndroidAppVersionUseCaseProvider, provideGetPromptToEvaluateUseCaseProvider, provideSetUserHasEvaluatedUseCaseProvider, provideSetPromptUserUseCaseProvider, provideRetrievePendingBundleUseCaseProvider, providesAlertsSyncServiceProvider, providesNotificationSyncServiceProvider, providesOrderSyncServiceProvider, providesSubmitCoordinateServiceProvider, appConfigProvider, provideAuthenticateFirebaseUseCaseProvider));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // The returned instance is ignored; injection works by side effect on the activity passed in.
    injectMainActivity(mainActivity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // The first call triggers the chain: DoubleCheck runs the presenter factory once, and later
    // calls reuse its result. For example, two activities injected through one component instance
    // share one presenter.
    MainActivity_MembersInjector.injectPresenter(instance, provideMainActivityPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once with NullPointerException, and calling a setter twice keeps
   * the last value. build() can be called again and returns a separate component with its own
   * memoized instances.
   */
  public static final class Builder {
    private MainActivityModule mainActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder mainActivityModule(MainActivityModule mainActivityModule) {
      this.mainActivityModule = Preconditions.checkNotNull(mainActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * For example, builder().appComponent(c).build() fails the first check, naming
     * MainActivityModule, and throws IllegalStateException before any component exists.
     */
    public MainActivityComponent build() {
      Preconditions.checkBuilderRequirement(mainActivityModule, MainActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMainActivityComponent(mainActivityModule, appComponent);
    }
  }

  /**
   * Forwards each get() to appComponent.alertRepositoryRx() and keeps no copy; a null result
   * throws NullPointerException with the given message. It feeds the unread-alert-count and
   * alert-retrieval factories.
   */
  private static class AlertRepositoryRxProvider implements Provider<AlertRepositoryRx2> {
    private final AppComponent appComponent;

    AlertRepositoryRxProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AlertRepositoryRx2 get() {
      return Preconditions.checkNotNull(appComponent.alertRepositoryRx(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern; the account API service feeds three factories: alert retrieval,
   * notification list and Firebase authentication.
   */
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

  /**
   * Same forwarding pattern; used only by the order-list use-case factory.
   */
  private static class LoyaltyApiServiceProvider implements Provider<LoyaltyApiService> {
    private final AppComponent appComponent;

    LoyaltyApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoyaltyApiService get() {
      return Preconditions.checkNotNull(appComponent.loyaltyApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern; read by both the order-list use case and the order sync service.
   */
  private static class OrderRepositoryRx2Provider implements Provider<OrderRepositoryRx2> {
    private final AppComponent appComponent;

    OrderRepositoryRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderRepositoryRx2 get() {
      return Preconditions.checkNotNull(appComponent.orderRepositoryRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern; used only by the coordinate-submitting use-case factory.
   */
  private static class GeoLocationApiServiceProvider implements Provider<GeoLocationApiService> {
    private final AppComponent appComponent;

    GeoLocationApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GeoLocationApiService get() {
      return Preconditions.checkNotNull(appComponent.geolocationApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern; passed to the coordinate-submitting service factory together with its
   * memoized use case.
   */
  private static class LocationServiceRx2Provider implements Provider<LocationServiceRx2> {
    private final AppComponent appComponent;

    LocationServiceRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationServiceRx2 get() {
      return Preconditions.checkNotNull(appComponent.locationServiceRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern; used only by the survey-count use-case factory.
   */
  private static class SurveyRepositoryRx2Provider implements Provider<SurveyRepositoryRx2> {
    private final AppComponent appComponent;

    SurveyRepositoryRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SurveyRepositoryRx2 get() {
      return Preconditions.checkNotNull(appComponent.surveyRepositoryRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern; shared by the new-notification-count and notification-list factories.
   */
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

  /**
   * Same forwarding pattern; shared by the unread-order-notification-count and order-list
   * factories.
   */
  private static class OrderNotificationRepositoryRx2Provider implements Provider<OrderNotificationRepositoryRx2> {
    private final AppComponent appComponent;

    OrderNotificationRepositoryRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderNotificationRepositoryRx2 get() {
      return Preconditions.checkNotNull(appComponent.orderNotificationRepositoryRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern. Whether each get() returns one shared scheduler set is up to
   * AppComponent, not to this adapter.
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
   * Same forwarding pattern; a null session repository from AppComponent fails here, inside
   * whichever of the six dependent factories runs first.
   */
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

  /**
   * Same forwarding pattern; used only by the app-version use-case factory.
   */
  private static class SystemApiServiceProvider implements Provider<SystemApiService> {
    private final AppComponent appComponent;

    SystemApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SystemApiService get() {
      return Preconditions.checkNotNull(appComponent.systemApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern; its only reader is the presenter factory, without a DoubleCheck layer
   * of its own.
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
}
