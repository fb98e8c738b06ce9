/*
 * Builds and holds the application's object graph: a static builder collects nine module
 * instances, the private constructor hands them to initialize, and initialize wires one provider
 * field per dependency. Each provider is wrapped in DoubleCheck, so nothing is created until an
 * accessor first calls get(), and after that the same instance comes back for the life of this
 * component. Most factories take their module plus the shared Context provider and a few take only
 * their module. The FAQ data stores and the media-submission filter take other providers from this
 * class, so those providers must be assigned before them. Accessors only read a provider field,
 * and PelviRiaLibraryModule is the one module that build() will not replace with a default.
 */
package com.pelviria.meseemsapp.di;

import android.app.Application;
import android.content.Context;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.datastores.faq.FaqContentDataStore;
import com.pelviria.domain.datastores.faq.FaqItemDataStore;
import com.pelviria.domain.networking.ConnectionManager;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.faq.FaqApiService;
import com.pelviria.domain.networking.geolocation.GeoLocationApiService;
import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.system.SystemApiService;
import com.pelviria.domain.repositories.account.AlertRepository;
import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.repositories.account.NotificationRepository;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.repositories.account.TrophyRepository;
import com.pelviria.domain.repositories.account.TrophyRepositoryRx2;
import com.pelviria.domain.repositories.faq.FaqContentRepository;
import com.pelviria.domain.repositories.faq.FaqItemRepository;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepository;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepository;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.ProductRepository;
import com.pelviria.domain.repositories.loyalty.ProductRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.TransactionRepository;
import com.pelviria.domain.repositories.loyalty.TransactionRepositoryRx2;
import com.pelviria.domain.repositories.social.TopicRepository;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.ReservableSurveyRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.repositories.survey.SurveyRepositoryRx2;
import com.pelviria.domain.services.FacebookService;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.services.LocationService;
import com.pelviria.domain.services.LocationServiceRx2;
import com.pelviria.domain.services.RetrieveNearbySurveysService;
import com.pelviria.domain.services.RetrieveScheduledSurveysService;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.follow.FollowersChangesDispatcher;
import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter;
import com.pelviria.library.appservices.AuthenticationService;
import com.pelviria.library.injection.PelviRiaLibraryModule;
import com.pelviria.library.injection.PelviRiaLibraryModule_ProvideApplicationContextFactory;
import com.pelviria.library.injection.PelviRiaLibraryModule_ProvideExecutionSchedulersFactory;
import com.pelviria.library.injection.PelviRiaLibraryModule_ProvidesApplicationFactory;
import com.pelviria.library.injection.PelviRiaLibraryModule_ProvidesAuthenticationServiceFactory;
import com.pelviria.library.injection.PelviRiaLibraryModule_ProvidesExecutionSchedulersRx2Factory;
import com.pelviria.library.injection.PelviRiaLibraryModule_ProvidesFacebookServiceFactory;
import com.pelviria.library.injection.PelviRiaLibraryModule_ProvidesFacebookServiceRx2Factory;
import com.pelviria.library.injection.PelviRiaLibraryModule_ProvidesFacebookTokenTrackerFactory;
import com.pelviria.library.injection.PelviRiaLibraryModule_ProvidesFollowersChangesDispatcherFactory;
import com.pelviria.library.injection.PelviRiaLibraryModule_ProvidesLocationServiceFactory;
import com.pelviria.library.injection.PelviRiaLibraryModule_ProvidesLocationServiceRx2Factory;
import com.pelviria.library.injection.PelviRiaLibraryModule_ProvidesPostsChangesDispatcherFactory;
import com.pelviria.library.injection.PelviRiaLibraryModule_ProvidesRetrieveNearbySurveysServiceFactory;
import com.pelviria.library.injection.PelviRiaLibraryModule_ProvidesRetrieveScheduledSurveysServiceFactory;
import com.pelviria.library.injection.NetworkingModule;
import com.pelviria.library.injection.NetworkingModule_ProvidesAccountApiServiceFactory;
import com.pelviria.library.injection.NetworkingModule_ProvidesConnectionManagerFactory;
import com.pelviria.library.injection.NetworkingModule_ProvidesFaqApiServiceFactory;
import com.pelviria.library.injection.NetworkingModule_ProvidesGeolocationApiServiceFactory;
import com.pelviria.library.injection.NetworkingModule_ProvidesLoyaltyApiServiceFactory;
import com.pelviria.library.injection.NetworkingModule_ProvidesSocialApiServiceFactory;
import com.pelviria.library.injection.NetworkingModule_ProvidesSurveyApiServiceFactory;
import com.pelviria.library.injection.NetworkingModule_ProvidesSystemApiServiceFactory;
import com.pelviria.library.injection.StorageModule;
import com.pelviria.library.injection.StorageModule_ProvidesAlertRepositoryFactory;
import com.pelviria.library.injection.StorageModule_ProvidesAlertRepositoryRx2Factory;
import com.pelviria.library.injection.StorageModule_ProvidesAnswerRepositoryFactory;
import com.pelviria.library.injection.StorageModule_ProvidesFaqContentRepositoryFactory;
import com.pelviria.library.injection.StorageModule_ProvidesFaqItemRepositoryFactory;
import com.pelviria.library.injection.StorageModule_ProvidesNotificationRepositoryFactory;
import com.pelviria.library.injection.StorageModule_ProvidesNotificationRepositoryRx2Factory;
import com.pelviria.library.injection.StorageModule_ProvidesOrderNotificationRepositoryFactory;
import com.pelviria.library.injection.StorageModule_ProvidesOrderNotificationRepositoryRx2Factory;
import com.pelviria.library.injection.StorageModule_ProvidesOrderRepositoryFactory;
import com.pelviria.library.injection.StorageModule_ProvidesOrderRepositoryRx2Factory;
import com.pelviria.library.injection.StorageModule_ProvidesProductRepositoryFactory;
import com.pelviria.library.injection.StorageModule_ProvidesProductRepositoryRx2Factory;
import com.pelviria.library.injection.StorageModule_ProvidesReservableSurveyRepositoryFactory;
import com.pelviria.library.injection.StorageModule_ProvidesSessionRepository2Factory;
import com.pelviria.library.injection.StorageModule_ProvidesSessionRepositoryFactory;
import com.pelviria.library.injection.StorageModule_ProvidesSurveyRepositoryFactory;
import com.pelviria.library.injection.StorageModule_ProvidesSurveyRepositoryRx2Factory;
import com.pelviria.library.injection.StorageModule_ProvidesTopicRepositoryFactory;
import com.pelviria.library.injection.StorageModule_ProvidesTopicRepositoryRx2Factory;
import com.pelviria.library.injection.StorageModule_ProvidesTransactionRepositoryFactory;
import com.pelviria.library.injection.StorageModule_ProvidesTransactionRepositoryRx2Factory;
import com.pelviria.library.injection.StorageModule_ProvidesTrophyRepositoryFactory;
import com.pelviria.library.injection.StorageModule_ProvidesTrophyRepositoryRx2Factory;
import com.pelviria.library.injection.StorageModule_ProvidesValidateMediaSubmissionRequirementsFilterFactory;
import com.pelviria.meseemsaccountsdk.DeviceInfoProvider;
import com.pelviria.meseemsaccountsdk.FacebookTokenTracker;
import com.pelviria.meseemsapp.permissonprovider.PermissionChecker;
import com.pelviria.meseemsapp.remoteconfig.AppConfig;
import com.pelviria.meseemsapp.remoteconfig.RemoteConfig;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every accessor in this class returns the object held by one provider field, so two callers of
 * the same accessor on one component receive the same instance, while two separately built
 * components each keep their own provider caches.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Assigned once in initialize and never reassigned afterwards; like every provider field here,
   * it is read only by its accessor or by factories created later in initialize.
   */
  private Provider<ExecutionSchedulers> provideExecutionSchedulersProvider;

  /**
   * Shared by nearly every factory below; it is set inside the first statement of initialize so
   * that all later factories capture a non-null provider and hence resolve one common Context.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<ExecutionSchedulersRx2> providesExecutionSchedulersRx2Provider;

  /**
   * The repository fields from here through the FAQ repositories all come from StorageModule, and
   * each is built from that module plus the Context provider.
   */
  private Provider<AnswerRepository> providesAnswerRepositoryProvider;

  private Provider<AlertRepository> providesAlertRepositoryProvider;

  private Provider<AlertRepositoryRx2> providesAlertRepositoryRx2Provider;

  private Provider<SessionRepository> providesSessionRepositoryProvider;

  private Provider<SessionRepository2> providesSessionRepository2Provider;

  private Provider<OrderRepository> providesOrderRepositoryProvider;

  private Provider<OrderRepositoryRx2> providesOrderRepositoryRx2Provider;

  private Provider<OrderNotificationRepository>
      providesOrderNotificationRepositoryProvider;

  private Provider<OrderNotificationRepositoryRx2>
      providesOrderNotificationRepositoryRx2Provider;

  private Provider<TransactionRepository> providesTransactionRepositoryProvider;

  private Provider<TransactionRepositoryRx2> providesTransactionRepositoryRx2Provider;

  private Provider<NotificationRepository> providesNotificationRepositoryProvider;

  private Provider<NotificationRepositoryRx2>
      providesNotificationRepositoryRx2Provider;

  private Provider<SurveyRepository> providesSurveyRepositoryProvider;

  private Provider<SurveyRepositoryRx2> providesSurveyRepositoryRx2Provider;

  private Provider<ReservableSurveyRepository>
      providesReservableSurveyRepositoryProvider;

  private Provider<TopicRepository> providesTopicRepositoryProvider;

  private Provider<TopicRepositoryRx2> providesTopicRepositoryRx2Provider;

  private Provider<ProductRepository> providesProductRepositoryProvider;

  private Provider<ProductRepositoryRx2> providesProductRepositoryRx2Provider;

  private Provider<TrophyRepository> providesTrophyRepositoryProvider;

  private Provider<TrophyRepositoryRx2> providesTrophyRepositoryRx2Provider;

  private Provider<FaqItemRepository> providesFaqItemRepositoryProvider;

  private Provider<FaqContentRepository> providesFaqContentRepositoryProvider;

  /**
   * Networking services come from NetworkingModule and, like the repositories, receive the module
   * and the Context provider.
   */
  private Provider<AccountApiService> providesAccountApiServiceProvider;

  private Provider<SocialApiService> providesSocialApiServiceProvider;

  private Provider<SurveyApiService> providesSurveyApiServiceProvider;

  private Provider<FaqApiService> providesFaqApiServiceProvider;

  private Provider<LoyaltyApiService> providesLoyaltyApiServiceProvider;

  /**
   * The location services come from PelviRiaLibraryModule, whereas the geolocation API service
   * just below comes from NetworkingModule.
   */
  private Provider<LocationService> providesLocationServiceProvider;

  private Provider<LocationServiceRx2> providesLocationServiceRx2Provider;

  private Provider<GeoLocationApiService> providesGeolocationApiServiceProvider;

  private Provider<SystemApiService> providesSystemApiServiceProvider;

  /**
   * Comes from HardwareModule alone; its factory receives no Context provider.
   */
  private Provider<DeviceInfoProvider> providesDeviceInfoProvider;

  private Provider<AuthenticationService> providesAuthenticationServiceProvider;

  private Provider<FacebookService> providesFacebookServiceProvider;

  private Provider<FacebookServiceRx2> providesFacebookServiceRx2Provider;

  private Provider<RetrieveScheduledSurveysService>
      providesRetrieveScheduledSurveysServiceProvider;

  private Provider<RetrieveNearbySurveysService>
      providesRetrieveNearbySurveysServiceProvider;

  private Provider<FacebookTokenTracker> providesFacebookTokenTrackerProvider;

  private Provider<PostsChangesDispatcher> providesPostsChangesDispatcherProvider;

  private Provider<FollowersChangesDispatcher>
      providesFollowersChangesDispatcherProvider;

  /**
   * Built from DispatchersModule alone, with no Context provider as input.
   */
  private Provider<RefreshableViewDispatcher>
      providesRefreshableViewDispatcherProvider;

  /**
   * Only the analytics logger's factory uses this provider, and no accessor returns the
   * Application itself.
   */
  private Provider<Application> providesApplicationProvider;

  private Provider<AnalyticsEventLogger> providesUserActionsAnalyticsLoggerProvider;

  /**
   * Feeds only the AppConfig factory; callers reach the remote configuration through appConfig(),
   * since no accessor returns this provider's value.
   */
  private Provider<RemoteConfig> providesRemoteConfigProvider;

  private Provider<AppConfig> providesRemoteAppConfigImplProvider;

  private Provider<PermissionChecker> providesPermissionCheckerProvider;

  /**
   * Each FAQ data store is built from its FAQ repository provider and the FAQ API service
   * provider, the same cached providers that the repository and API accessors read.
   */
  private Provider<FaqContentDataStore> providesFaqContentDataStoreProvider;

  private Provider<FaqItemDataStore> providesFaqItemDataStoreProvider;

  /**
   * Shared between connectionManager() and the media-submission filter's factory, so both resolve
   * through one cached ConnectionManager.
   */
  private Provider<ConnectionManager> providesConnectionManagerProvider;

  /**
   * Built from StorageModule plus the connection manager provider rather than the Context
   * provider.
   */
  private Provider<ValidateMediaSubmissionRequirementsFilter>
      providesValidateMediaSubmissionRequirementsFilterProvider;

  /**
   * Only Builder.build() calls this, after it has replaced every missing optional module with a
   * default, so each parameter is non-null by the time it arrives; a missing PelviRiaLibraryModule
   * stops build() before this point.
   */
  private DaggerAppComponent(PelviRiaLibraryModule pelviRiaLibraryModuleParam,
      NetworkingModule networkingModuleParam, StorageModule storageModuleParam,
      AnalyticsModule analyticsModuleParam, DispatchersModule dispatchersModuleParam,
      HardwareModule hardwareModuleParam, AppConfigModule appConfigModuleParam,
      PermissionCheckerModule permissionCheckerModuleParam,
      DataStoreModule dataStoreModuleParam) {

    // No object is created here: initialize only wires factories and providers, and the first
    // instance of each type appears on the first call of its accessor.
    initialize(pelviRiaLibraryModuleParam, networkingModuleParam, storageModuleParam,
        analyticsModuleParam, dispatchersModuleParam, hardwareModuleParam, appConfigModuleParam,
        permissionCheckerModuleParam, dataStoreModuleParam);

  }

  /**
   * Each call returns a fresh Builder with all module fields unset, so components built from
   * different builders have entirely separate provider caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters wherever one provider is passed into another factory: a
   * factory captures the field's value when it is created, so a field read before its own
   * assignment would hand the factory null. The nested assignments of the Context, Application,
   * RemoteConfig and ConnectionManager providers place each of those assignments at the point
   * where the field is first needed.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final PelviRiaLibraryModule pelviRiaLibraryModuleParam,
      final NetworkingModule networkingModuleParam, final StorageModule storageModuleParam,
      final AnalyticsModule analyticsModuleParam, final DispatchersModule dispatchersModuleParam,
      final HardwareModule hardwareModuleParam,
      final AppConfigModule appConfigModuleParam,
      final PermissionCheckerModule permissionCheckerModuleParam,
      final DataStoreModule dataStoreModuleParam) {
    // The Context provider is created and stored in its field as an argument to the schedulers
    // factory; from this statement on, every factory that reads provideApplicationContextProvider
    // gets this same DoubleCheck wrapper. For example, executionSchedulers() followed by
    // answerRepository() both resolve the Context through this one provider, so its factory runs
    // at most once.
    this.provideExecutionSchedulersProvider =
        DoubleCheck.provider(
            PelviRiaLibraryModule_ProvideExecutionSchedulersFactory.create(
                pelviRiaLibraryModuleParam,
                provideApplicationContextProvider =
                    DoubleCheck.provider(
                        PelviRiaLibraryModule_ProvideApplicationContextFactory.create(
                            pelviRiaLibraryModuleParam))));
    // The Rx2 schedulers have a provider of their own, separate from the one above, so they are
    // cached separately even though both read the same Context provider.
    this.providesExecutionSchedulersRx2Provider =
        DoubleCheck.provider(
            PelviRiaLibraryModule_ProvidesExecutionSchedulersRx2Factory.create(
                pelviRiaLibraryModuleParam, provideApplicationContextProvider));
    // From here through the FAQ repositories, each StorageModule factory receives the same two
    // inputs, the storage module and the Context provider; none of them reads another repository
    // field, so their order among themselves does not matter here.
    this.providesAnswerRepositoryProvider =
        DoubleCheck.provider(
            StorageModule_ProvidesAnswerRepositoryFactory.create(
                storageModuleParam, provideApplicationContextProvider));
    this.providesAlertRepositoryProvider =
        DoubleCheck.provider(
            StorageModule_ProvidesAlertRepositoryFactory.create(
                storageModuleParam, provideApplicationContextProvider));
    // Each plain and Rx2 pair, as with the alert repositories here, comes from two distinct
    // factories held in two distinct providers, so each variant is cached on its own.
    this.providesAlertRepositoryRx2Provider =
        DoubleCheck.provider(
            StorageModule_ProvidesAlertRepositoryRx2Factory.create(
                storageModuleParam, provideApplicationContextProvider));
    this.providesSessionRepositoryProvider =
        DoubleCheck.provider(
            StorageModule_ProvidesSessionRepositoryFactory.create(
                storageModuleParam, provideApplicationContextProvider));
    // SessionRepository2 likewise has its own factory and provider, apart from
    // SessionRepository's.
    this.providesSessionRepository2Provider =
        DoubleCheck.provider(
            StorageModule_ProvidesSessionRepository2Factory.create(
                storageModuleParam, provideApplicationContextProvider));
    this.providesOrderRepositoryProvider =
        DoubleCheck.provider(
            StorageModule_ProvidesOrderRepositoryFactory.create(
                storageModuleParam, provideApplicationContextProvider));
    this.providesOrderRepositoryRx2Provider =
        DoubleCheck.provider(
            StorageModule_ProvidesOrderRepositoryRx2Factory.create(
                storageModuleParam, provideApplicationContextProvider));
    this.providesOrderNotificationRepositoryProvider =
        DoubleCheck.provider(
            StorageModule_ProvidesOrderNotificationRepositoryFactory.create(
                storageModuleParam, provideApplicationContextProvider));
    this.providesOrderNotificationRepositoryRx2Provider =
        DoubleCheck.provider(
            StorageModule_ProvidesOrderNotificationRepositoryRx2Factory.create(
                storageModuleParam, provideApplicationContextProvider));
    this.providesTransactionRepositoryProvider =
        DoubleCheck.provider(
            StorageModule_ProvidesTransactionRepositoryFactory.create(
                storageModuleParam, provideApplicationContextProvider));
    this.providesTransactionRepositoryRx2Provider =
        DoubleCheck.provider(
            StorageModule_ProvidesTransactionRepositoryRx2Factory.create(
                storageModuleParam, provideApplicationContextProvider));
    this.providesNotificationRepositoryProvider =
        DoubleCheck.provider(
            StorageModule_ProvidesNotificationRepositoryFactory.create(
                storageModuleParam, provideApplicationContextProvider));
    this.providesNotificationRepositoryRx2Provider =
        DoubleCheck.provider(
            StorageModule_ProvidesNotificationRepositoryRx2Factory.create(
                storageModuleParam, provideApplicationContextProvider));
    this.providesSurveyRepositoryProvider =
        DoubleCheck.provider(
            StorageModule_ProvidesSurveyRepositoryFactory.create(
                storageModuleParam, provideApplicationContextProvider));
    this.providesSurveyRepositoryRx2Provider =
        DoubleCheck.provider(
            StorageModule_ProvidesSurveyRepositoryRx2Factory.create(
                storageModuleParam, provideApplicationContextProvider));
    // The reservable survey repository has no Rx2 counterpart among these fields and is cached in
    // the same way as the rest.
    this.providesReservableSurveyRepositoryProvider =
        DoubleCheck.provider(
            StorageModule_ProvidesReservableSurveyRepositoryFactory.create(
                storageModuleParam, provideApplicationContextProvider));
    this.providesTopicRepositoryProvider =
        DoubleCheck.provider(
            StorageModule_ProvidesTopicRepositoryFactory.create(
                storageModuleParam, provideApplicationContextProvider));
    this.providesTopicRepositoryRx2Provider =
        DoubleCheck.provider(
            StorageModule_ProvidesTopicRepositoryRx2Factory.create(
                storageModuleParam, provideApplicationContextProvider));
    this.providesProductRepositoryProvider =
        DoubleCheck.provider(
            StorageModule_ProvidesProductRepositoryFactory.create(
                storageModuleParam, provideApplicationContextProvider));
    this.providesProductRepositoryRx2Provider =
        DoubleCheck.provider(
            StorageModule_ProvidesProductRepositoryRx2Factory.create(
                storageModuleParam, provideApplicationContextProvider));
    this.providesTrophyRepositoryProvider =
        DoubleCheck.provider(
            StorageModule_ProvidesTrophyRepositoryFactory.create(
                storageModuleParam, provideApplicationContextProvider));
    this.providesTrophyRepositoryRx2Provider =
        DoubleCheck.provider(
            StorageModule_ProvidesTrophyRepositoryRx2Factory.create(
                storageModuleParam, provideApplicationContextProvider));
    // Both FAQ repository providers must be assigned before the FAQ data stores near the end of
    // initialize, which take them as inputs.
    this.providesFaqItemRepositoryProvider =
        DoubleCheck.provider(
            StorageModule_ProvidesFaqItemRepositoryFactory.create(
                storageModuleParam, provideApplicationContextProvider));
    this.providesFaqContentRepositoryProvider =
        DoubleCheck.provider(
            StorageModule_ProvidesFaqContentRepositoryFactory.create(
                storageModuleParam, provideApplicationContextProvider));
    // The NetworkingModule factories start here; each takes the networking module and the Context
    // provider, and none of them reads another provider field.
    this.providesAccountApiServiceProvider =
        DoubleCheck.provider(
            NetworkingModule_ProvidesAccountApiServiceFactory.create(
                networkingModuleParam, provideApplicationContextProvider));
    this.providesSocialApiServiceProvider =
        DoubleCheck.provider(
            NetworkingModule_ProvidesSocialApiServiceFactory.create(
                networkingModuleParam, provideApplicationContextProvider));
    this.providesSurveyApiServiceProvider =
        DoubleCheck.provider(
            NetworkingModule_ProvidesSurveyApiServiceFactory.create(
                networkingModuleParam, provideApplicationContextProvider));
    // The FAQ API service provider is also passed to both FAQ data store factories, so this
    // assignment has to stay above them.
    this.providesFaqApiServiceProvider =
        DoubleCheck.provider(
            NetworkingModule_ProvidesFaqApiServiceFactory.create(
                networkingModuleParam, provideApplicationContextProvider));
    this.providesLoyaltyApiServiceProvider =
        DoubleCheck.provider(
            NetworkingModule_ProvidesLoyaltyApiServiceFactory.create(
                networkingModuleParam, provideApplicationContextProvider));
    // Library services draw on the same PelviRiaLibraryModule instance that supplies the context,
    // so they all depend on the module passed to Builder.pelviRiaLibraryModule.
    this.providesLocationServiceProvider =
        DoubleCheck.provider(
            PelviRiaLibraryModule_ProvidesLocationServiceFactory.create(
                pelviRiaLibraryModuleParam, provideApplicationContextProvider));
    this.providesLocationServiceRx2Provider =
        DoubleCheck.provider(
            PelviRiaLibraryModule_ProvidesLocationServiceRx2Factory.create(
                pelviRiaLibraryModuleParam, provideApplicationContextProvider));
    // The geolocation API service sits among the library services but is built by
    // NetworkingModule, so it follows whichever NetworkingModule the builder was given or build()
    // created.
    this.providesGeolocationApiServiceProvider =
        DoubleCheck.provider(
            NetworkingModule_ProvidesGeolocationApiServiceFactory.create(
                networkingModuleParam, provideApplicationContextProvider));
    this.providesSystemApiServiceProvider =
        DoubleCheck.provider(
            NetworkingModule_ProvidesSystemApiServiceFactory.create(
                networkingModuleParam, provideApplicationContextProvider));
    // HardwareModule's factory takes the module alone, so DeviceInfoProvider does not depend on
    // the Context provider set above.
    this.providesDeviceInfoProvider =
        DoubleCheck.provider(
            HardwareModule_ProvidesDeviceInfoProviderFactory.create(
                hardwareModuleParam));
    // Authentication, both Facebook services, both survey retrieval services, the token tracker
    // and the two change dispatchers each get their own factory and provider, so each one is
    // cached independently of the others.
    this.providesAuthenticationServiceProvider =
        DoubleCheck.provider(
            PelviRiaLibraryModule_ProvidesAuthenticationServiceFactory.create(
                pelviRiaLibraryModuleParam, provideApplicationContextProvider));
    this.providesFacebookServiceProvider =
        DoubleCheck.provider(
            PelviRiaLibraryModule_ProvidesFacebookServiceFactory.create(
                pelviRiaLibraryModuleParam, provideApplicationContextProvider));
    this.providesFacebookServiceRx2Provider =
        DoubleCheck.provider(
            PelviRiaLibraryModule_ProvidesFacebookServiceRx2Factory.create(
                pelviRiaLibraryModuleParam, provideApplicationContextProvider));
    this.providesRetrieveScheduledSurveysServiceProvider =
        DoubleCheck.provider(
            PelviRiaLibraryModule_ProvidesRetrieveScheduledSurveysServiceFactory.create(
                pelviRiaLibraryModuleParam, provideApplicationContextProvider));
    this.providesRetrieveNearbySurveysServiceProvider =
        DoubleCheck.provider(
            PelviRiaLibraryModule_ProvidesRetrieveNearbySurveysServiceFactory.create(
                pelviRiaLibraryModuleParam, provideApplicationContextProvider));
    this.providesFacebookTokenTrackerProvider =
        DoubleCheck.provider(
            PelviRiaLibraryModule_ProvidesFacebookTokenTrackerFactory.create(
                pelviRiaLibraryModuleParam, provideApplicationContextProvider));
    this.providesPostsChangesDispatcherProvider =
        DoubleCheck.provider(
            PelviRiaLibraryModule_ProvidesPostsChangesDispatcherFactory.create(
                pelviRiaLibraryModuleParam, provideApplicationContextProvider));
    this.providesFollowersChangesDispatcherProvider =
        DoubleCheck.provider(
            PelviRiaLibraryModule_ProvidesFollowersChangesDispatcherFactory.create(
                pelviRiaLibraryModuleParam, provideApplicationContextProvider));
    // The refreshable view dispatcher depends only on DispatchersModule and is cached like the
    // others.
    this.providesRefreshableViewDispatcherProvider =
        DoubleCheck.provider(
            DispatchersModule_ProvidesRefreshableViewDispatcherFactory.create(
                dispatchersModuleParam));
    // The Application provider is created inline as the logger factory's second argument; this is
    // the one place in initialize that assigns providesApplicationProvider.
    this.providesUserActionsAnalyticsLoggerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvidesUserActionsAnalyticsLoggerFactory.create(
                analyticsModuleParam,
                providesApplicationProvider =
                    DoubleCheck.provider(
                        PelviRiaLibraryModule_ProvidesApplicationFactory.create(
                            pelviRiaLibraryModuleParam))));
    // Like the Application provider, the RemoteConfig provider is assigned inline here, and the
    // AppConfig factory receives it as its input; both come from AppConfigModule rather than the
    // library module.
    this.providesRemoteAppConfigImplProvider =
        DoubleCheck.provider(
            AppConfigModule_ProvidesRemoteAppConfigImplFactory.create(
                appConfigModuleParam,
                providesRemoteConfigProvider =
                    DoubleCheck.provider(
                        AppConfigModule_ProvidesRemoteConfigFactory.create(
                            appConfigModuleParam))));
    // The permission checker takes the Context provider, which the first statement of initialize
    // has already set.
    this.providesPermissionCheckerProvider =
        DoubleCheck.provider(
            PermissionCheckerModule_ProvidesPermissionCheckerFactory.create(
                permissionCheckerModuleParam, provideApplicationContextProvider));
    // Takes two providers built earlier, the FAQ content repository and the FAQ API service;
    // moving this statement above either of their assignments would pass null to the factory.
    this.providesFaqContentDataStoreProvider =
        DoubleCheck.provider(
            DataStoreModule_ProvidesFaqContentDataStoreFactory.create(
                dataStoreModuleParam, providesFaqContentRepositoryProvider,
                providesFaqApiServiceProvider));
    // Mirrors the content data store with the FAQ item repository in its place, and both data
    // stores share the one FAQ API service provider.
    this.providesFaqItemDataStoreProvider =
        DoubleCheck.provider(
            DataStoreModule_ProvidesFaqItemDataStoreFactory.create(
                dataStoreModuleParam, providesFaqItemRepositoryProvider,
                providesFaqApiServiceProvider));
    // The connection manager provider is created inline as the filter factory's second argument
    // and stored in its field in the same step, so connectionManager() later reads the very
    // provider the filter was given.
    this.providesValidateMediaSubmissionRequirementsFilterProvider =
        DoubleCheck.provider(
            StorageModule_ProvidesValidateMediaSubmissionRequirementsFilterFactory.create(
                storageModuleParam,
                providesConnectionManagerProvider =
                    DoubleCheck.provider(
                        NetworkingModule_ProvidesConnectionManagerFactory.create(
                            networkingModuleParam, provideApplicationContextProvider))));
  }

  /**
   * Every accessor below forwards to get() on a DoubleCheck provider: the first call runs the
   * factory and each later call returns that cached result. For example, calling
   * applicationContext() twice returns the same Context object both times.
   */
  @Override public Context applicationContext() {
    return provideApplicationContextProvider.get();
  }

  @Override public ExecutionSchedulers executionSchedulers() {
    return provideExecutionSchedulersProvider.get();
  }

  /**
   * Distinct from executionSchedulers(): this reads a different provider and so returns the value
   * cached there.
   */
  @Override public ExecutionSchedulersRx2 executionSchedulersRx2() {
    return providesExecutionSchedulersRx2Provider.get();
  }

  /**
   * Like each StorageModule repository accessor below, this returns an instance whose factory was
   * handed the same Context provider that applicationContext() reads.
   */
  @Override public AnswerRepository answerRepository() {
    return providesAnswerRepositoryProvider.get();
  }

  @Override public AlertRepository alertRepository() {
    return providesAlertRepositoryProvider.get();
  }

  /**
   * Returns the Rx2 alert repository from its own provider, separate from the one behind
   * alertRepository().
   */
  @Override public AlertRepositoryRx2 alertRepositoryRx() {
    return providesAlertRepositoryRx2Provider.get();
  }

  @Override public SessionRepository sessionRepository() {
    return providesSessionRepositoryProvider.get();
  }

  /**
   * sessionRepository() and sessionRepository2() read separate providers, so changing one
   * StorageModule factory affects only its own accessor.
   */
  @Override public SessionRepository2 sessionRepository2() {
    return providesSessionRepository2Provider.get();
  }

  @Override public OrderRepository orderRepository() {
    return providesOrderRepositoryProvider.get();
  }

  @Override public OrderRepositoryRx2 orderRepositoryRx2() {
    return providesOrderRepositoryRx2Provider.get();
  }

  @Override public OrderNotificationRepository orderNotificationRepository() {
    return providesOrderNotificationRepositoryProvider.get();
  }

  @Override public OrderNotificationRepositoryRx2 orderNotificationRepositoryRx2() {
    return providesOrderNotificationRepositoryRx2Provider.get();
  }

  @Override public TransactionRepository transactionRepository() {
    return providesTransactionRepositoryProvider.get();
  }

  @Override public TransactionRepositoryRx2 transactionRepositoryRx2() {
    return providesTransactionRepositoryRx2Provider.get();
  }

  @Override public NotificationRepository notificationRepository() {
    return providesNotificationRepositoryProvider.get();
  }

  @Override public NotificationRepositoryRx2 notificationRepositoryRx2() {
    return providesNotificationRepositoryRx2Provider.get();
  }

  @Override public SurveyRepository surveyRepository() {
    return providesSurveyRepositoryProvider.get();
  }

  @Override public SurveyRepositoryRx2 surveyRepositoryRx2() {
    return providesSurveyRepositoryRx2Provider.get();
  }

  /**
   * The one survey repository accessor without an Rx2 partner; its instance is cached like the
   * rest.
   */
  @Override public ReservableSurveyRepository reservableSurveyRepository() {
    return providesReservableSurveyRepositoryProvider.get();
  }

  @Override public TopicRepository topicRepository() {
    return providesTopicRepositoryProvider.get();
  }

  @Override public TopicRepositoryRx2 topicRepositoryRx2() {
    return providesTopicRepositoryRx2Provider.get();
  }

  @Override public ProductRepository productRepository() {
    return providesProductRepositoryProvider.get();
  }

  @Override public ProductRepositoryRx2 productRepositoryRx2() {
    return providesProductRepositoryRx2Provider.get();
  }

  @Override public TrophyRepository trophyRepository() {
    return providesTrophyRepositoryProvider.get();
  }

  @Override public TrophyRepositoryRx2 trophyRepositoryRx2() {
    return providesTrophyRepositoryRx2Provider.get();
  }

  @Override public FaqItemRepository faqItemRepository() {
    return providesFaqItemRepositoryProvider.get();
  }

  @Override public FaqContentRepository faqContentRepository() {
    return providesFaqContentRepositoryProvider.get();
  }

  /**
   * API service accessors return instances built by the NetworkingModule that was passed to the
   * builder or created by build().
   */
  @Override public AccountApiService accountApiService() {
    return providesAccountApiServiceProvider.get();
  }

  @Override public SocialApiService socialApiService() {
    return providesSocialApiServiceProvider.get();
  }

  @Override public SurveyApiService surveyApiService() {
    return providesSurveyApiServiceProvider.get();
  }

  @Override public FaqApiService faqApiService() {
    return providesFaqApiServiceProvider.get();
  }

  @Override public LoyaltyApiService loyaltyApiService() {
    return providesLoyaltyApiServiceProvider.get();
  }

  /**
   * Comes from PelviRiaLibraryModule, the one module the builder requires.
   */
  @Override public LocationService locationService() {
    return providesLocationServiceProvider.get();
  }

  @Override public LocationServiceRx2 locationServiceRx2() {
    return providesLocationServiceRx2Provider.get();
  }

  /**
   * Although listed with the location services, this comes from NetworkingModule.
   */
  @Override public GeoLocationApiService geolocationApiService() {
    return providesGeolocationApiServiceProvider.get();
  }

  @Override public SystemApiService systemApiService() {
    return providesSystemApiServiceProvider.get();
  }

  /**
   * Returns the HardwareModule-built DeviceInfoProvider; its factory was given no Context
   * provider.
   */
  @Override public DeviceInfoProvider deviceInfoProvider() {
    return providesDeviceInfoProvider.get();
  }

  @Override public AuthenticationService authenticationService() {
    return providesAuthenticationServiceProvider.get();
  }

  @Override public FacebookService facebookService() {
    return providesFacebookServiceProvider.get();
  }

  @Override public FacebookServiceRx2 facebookServiceRx2() {
    return providesFacebookServiceRx2Provider.get();
  }

  /**
   * The scheduled and nearby survey retrieval services are held in separate providers, so each has
   * its own cache.
   */
  @Override public RetrieveScheduledSurveysService retrieveScheduledSurveysService() {
    return providesRetrieveScheduledSurveysServiceProvider.get();
  }

  @Override public RetrieveNearbySurveysService retrieveNearbySurveysService() {
    return providesRetrieveNearbySurveysServiceProvider.get();
  }

  @Override public FacebookTokenTracker facebookTokenTracker() {
    return providesFacebookTokenTrackerProvider.get();
  }

  /**
   * The posts and followers dispatchers each keep one cached instance per component, so every
   * caller of postChangesDispatcher() on that component receives the same dispatcher.
   */
  @Override public PostsChangesDispatcher postChangesDispatcher() {
    return providesPostsChangesDispatcherProvider.get();
  }

  @Override public FollowersChangesDispatcher followersChangesDispatcher() {
    return providesFollowersChangesDispatcherProvider.get();
  }

  /**
   * Returns the dispatcher from DispatchersModule; the accessor's name and the provider's name
   * differ, but both refer to this one provider.
   */
  @Override public RefreshableViewDispatcher profileRefreshableViewDispatcher() {
    return providesRefreshableViewDispatcherProvider.get();
  }

  /**
   * The logger is built from AnalyticsModule with the Application provider as its input, not the
   * Context provider used elsewhere.
   */
  @Override public AnalyticsEventLogger AnalyticsUserActionsLogger() {
    return providesUserActionsAnalyticsLoggerProvider.get();
  }

  /**
   * Returns the AppConfig built over the RemoteConfig provider; no accessor returns RemoteConfig
   * itself, so this is the only way callers reach it.
   */
  @Override public AppConfig appConfig() {
    return providesRemoteAppConfigImplProvider.get();
  }

  @Override public PermissionChecker permissionChecker() {
    return providesPermissionCheckerProvider.get();
  }

  /**
   * Returns the content data store whose inputs are the same cached providers behind
   * faqContentRepository() and faqApiService().
   */
  @Override public FaqContentDataStore faqContentDataStore() {
    return providesFaqContentDataStoreProvider.get();
  }

  /**
   * Returns the item data store whose inputs are the providers behind faqItemRepository() and
   * faqApiService().
   */
  @Override public FaqItemDataStore faqItemDataStore() {
    return providesFaqItemDataStoreProvider.get();
  }

  /**
   * Shares its provider with the media-submission filter's factory, so the filter was given the
   * same provider this accessor reads.
   */
  @Override public ConnectionManager connectionManager() {
    return providesConnectionManagerProvider.get();
  }

  /**
   * The filter is built from StorageModule with the connection manager provider as its input
   * instead of the Context provider.
   */
  @Override public ValidateMediaSubmissionRequirementsFilter validateMediaSubmissionRequirementsFilter() {
    return providesValidateMediaSubmissionRequirementsFilterProvider.get();
  }

  @Override public void inject(Application application) {
  }

  /**
   * Collects module instances before build(); each field stays null until its setter or build()
   * fills it.
   */
  public static final class Builder {
    /**
     * The one module with no default; build() throws if it is still null.
     */
    private PelviRiaLibraryModule pelviRiaLibraryModule;

    private NetworkingModule networkingModule;

    private StorageModule storageModule;

    private AnalyticsModule analyticsModule;

    private DispatchersModule dispatchersModule;

    private HardwareModule hardwareModule;

    private AppConfigModule appConfigModule;

    private PermissionCheckerModule permissionCheckerModule;

    private DataStoreModule dataStoreModule;

    private Builder() {
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, which throws NullPointerException,
     * and returns this for chaining; a second call replaces the earlier module.
     */
    public Builder pelviRiaLibraryModule(PelviRiaLibraryModule pelviRiaLibraryModule) {
      this.pelviRiaLibraryModule = Preconditions.checkNotNull(pelviRiaLibraryModule);
      return this;
    }

    /**
     * Optional, like every setter below: skipping it makes build() create a default
     * NetworkingModule.
     */
    public Builder networkingModule(NetworkingModule networkingModule) {
      this.networkingModule = Preconditions.checkNotNull(networkingModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder dispatchersModule(DispatchersModule dispatchersModule) {
      this.dispatchersModule = Preconditions.checkNotNull(dispatchersModule);
      return this;
    }

    public Builder hardwareModule(HardwareModule hardwareModule) {
      this.hardwareModule = Preconditions.checkNotNull(hardwareModule);
      return this;
    }

    public Builder appConfigModule(AppConfigModule appConfigModule) {
      this.appConfigModule = Preconditions.checkNotNull(appConfigModule);
      return this;
    }

    public Builder permissionCheckerModule(PermissionCheckerModule permissionCheckerModule) {
      this.permissionCheckerModule = Preconditions.checkNotNull(permissionCheckerModule);
      return this;
    }

    public Builder dataStoreModule(DataStoreModule dataStoreModule) {
      this.dataStoreModule = Preconditions.checkNotNull(dataStoreModule);
      return this;
    }

    /**
     * Fills each missing optional module with a no-argument default and stores it in the builder
     * field, so calling build() twice on one builder passes the same module objects to both
     * components, though each component still keeps its own provider caches.
     */
    public AppComponent build() {
      // Checked first, so a builder missing this module fails with an IllegalStateException naming
      // the module's class before any default module is created.
      if (pelviRiaLibraryModule == null) {
        throw new IllegalStateException(PelviRiaLibraryModule.class.getCanonicalName() + " must be set");
      }
      if (networkingModule == null) {
        this.networkingModule = new NetworkingModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (dispatchersModule == null) {
        this.dispatchersModule = new DispatchersModule();
      }
      if (hardwareModule == null) {
        this.hardwareModule = new HardwareModule();
      }
      if (appConfigModule == null) {
        this.appConfigModule = new AppConfigModule();
      }
      if (permissionCheckerModule == null) {
        this.permissionCheckerModule = new PermissionCheckerModule();
      }
      if (dataStoreModule == null) {
        this.dataStoreModule = new DataStoreModule();
      }
      // The arguments must keep the constructor's parameter order; the modules are all distinct
      // types, so a swap would not compile.
      return new DaggerAppComponent(pelviRiaLibraryModule, networkingModule, storageModule, analyticsModule, dispatchersModule, hardwareModule, appConfigModule, permissionCheckerModule, dataStoreModule);
    }
  }
}
