/*
 * Declares the single app-wide object graph: the listed modules supply the bindings, and each
 * method here lets code outside the graph pull one object out of it. Accessors take no arguments,
 * and Dagger matches them by return type and qualifier, never by method name. For bindings marked
 * @Singleton in their modules, repeated calls on the same component return the same instance. The
 * library modules bring in networking, storage and repositories, while the app's own modules add
 * analytics, the view dispatcher, device info, remote config, permission checks and the FAQ data
 * stores. Every accessor's type needs a binding somewhere in this graph, or the component will not
 * build.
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
import com.pelviria.library.injection.NetworkingModule;
import com.pelviria.library.injection.StorageModule;
import com.pelviria.meseemsaccountsdk.DeviceInfoProvider;
import com.pelviria.meseemsaccountsdk.FacebookTokenTracker;
import com.pelviria.meseemsapp.permissonprovider.PermissionChecker;
import com.pelviria.meseemsapp.remoteconfig.AppConfig;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Dagger2 component for the application domain and models layers
 */
@Singleton
@Component(modules = {PelviRiaLibraryModule.class,
        NetworkingModule.class,
        StorageModule.class,
        AnalyticsModule.class,
        DispatchersModule.class,
        HardwareModule.class,
        AppConfigModule.class,
        PermissionCheckerModule.class,
        DataStoreModule.class})
public interface AppComponent {

    // None of the app's own modules listed here provides a Context, so this binding must come from
    // one of the three library modules; PermissionCheckerModule's provider depends on this same
    // binding.
    Context applicationContext();

    ConnectionManager connectionManager();

    // None of the app modules listed on this component binds these API services.
    AccountApiService accountApiService();
    SystemApiService systemApiService();
    SurveyApiService surveyApiService();
    SocialApiService socialApiService();
    LoyaltyApiService loyaltyApiService();
    GeoLocationApiService geolocationApiService();
    FaqApiService faqApiService();

    // Most repositories are exposed in pairs, a plain type and an Rx2 counterpart, with
    // SessionRepository2 as the session counterpart. Each type in a pair is distinct and needs its
    // own binding.
    SessionRepository sessionRepository();
    SessionRepository2 sessionRepository2();

    TrophyRepository trophyRepository();
    TrophyRepositoryRx2 trophyRepositoryRx2();

    NotificationRepository notificationRepository();
    NotificationRepositoryRx2 notificationRepositoryRx2();

    AlertRepository alertRepository();
    AlertRepositoryRx2 alertRepositoryRx();

    SurveyRepository surveyRepository();
    SurveyRepositoryRx2 surveyRepositoryRx2();

    // ReservableSurveyRepository and AnswerRepository have no Rx2 counterpart among these
    // accessors.
    ReservableSurveyRepository reservableSurveyRepository();

    AnswerRepository answerRepository();

    TopicRepository topicRepository();
    TopicRepositoryRx2 topicRepositoryRx2();

    TransactionRepository transactionRepository();
    TransactionRepositoryRx2 transactionRepositoryRx2();

    OrderRepository orderRepository();
    OrderRepositoryRx2 orderRepositoryRx2();

    OrderNotificationRepository orderNotificationRepository();
    OrderNotificationRepositoryRx2 orderNotificationRepositoryRx2();

    FaqItemRepository faqItemRepository();
    FaqContentRepository faqContentRepository();

    ProductRepository productRepository();
    ProductRepositoryRx2 productRepositoryRx2();

    // DeviceInfoProvider is bound as a singleton by HardwareModule, so every caller of this
    // group's last accessor shares one instance.
    AuthenticationService authenticationService();
    FacebookTokenTracker facebookTokenTracker();
    FacebookService facebookService();
    FacebookServiceRx2 facebookServiceRx2();
    DeviceInfoProvider deviceInfoProvider();

    // Both scheduler types are exposed side by side, like the repository pairs above.
    ExecutionSchedulers executionSchedulers();
    ExecutionSchedulersRx2 executionSchedulersRx2();

    // The accessor name postChangesDispatcher differs from its type's name. This has no effect on
    // lookup, which goes by the return type.
    FollowersChangesDispatcher followersChangesDispatcher();
    PostsChangesDispatcher postChangesDispatcher();

    LocationService locationService();
    LocationServiceRx2 locationServiceRx2();

    RetrieveNearbySurveysService retrieveNearbySurveysService();
    RetrieveScheduledSurveysService retrieveScheduledSurveysService();

    ValidateMediaSubmissionRequirementsFilter validateMediaSubmissionRequirementsFilter();

    // AnalyticsModule binds this as a single Firebase-backed logger. The capitalised method name
    // has no effect on lookup, which goes by the return type.
    AnalyticsEventLogger AnalyticsUserActionsLogger();

    // The @Named qualifier must match the one on DispatchersModule's provider. Both use the same
    // constant, so among the app modules listed, an unqualified RefreshableViewDispatcher request
    // would find no binding.
    @Named(DispatchersModule.REFRESHABLE_VIEW_DISPATCHER) RefreshableViewDispatcher profileRefreshableViewDispatcher();

    // PermissionCheckerModule builds this from the graph's Context binding, once per component.
    PermissionChecker permissionChecker();

    // AppConfigModule builds this on top of its RemoteConfig singleton. RemoteConfig has no
    // accessor of its own here.
    AppConfig appConfig();

    // Singletons from DataStoreModule, over the FAQ repositories and the FAQ API service above.
    FaqContentDataStore faqContentDataStore();
    FaqItemDataStore faqItemDataStore();

    void inject(Application application);

}
