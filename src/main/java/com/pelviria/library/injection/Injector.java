/*
 * Builds and holds, as a static singleton, a registry that maps interface classes to the concrete
 * objects the app uses. These include Realm-backed, preference-backed and in-memory repositories,
 * web API services from WebServiceGenerator, schedulers, and services composed from use cases. The
 * constructor creates everything eagerly in dependency order, so objects made early (the Realm
 * configuration, the session repository, the survey and answer repositories, the connection
 * manager) are passed into ones made later. Callers fetch instances by key through getDependency,
 * and clear asks every registered object that supports clearing to release its state. The
 * context-taking getInstance must run before the no-argument one.
 */
package com.pelviria.library.injection;

import android.content.Context;

import com.pelviria.domain.interfaces.ClearableInterface;
import com.pelviria.domain.networking.ConnectionManager;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.faq.FaqApiService;
import com.pelviria.domain.networking.geolocation.GeoLocationApiService;
import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.networking.ranking.RankingApiService;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.system.SystemApiService;
import com.pelviria.domain.repositories.account.AlertRepository;
import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.repositories.account.NotificationRepository;
import com.pelviria.domain.repositories.account.NotificationRepositoryRx2;
import com.pelviria.domain.repositories.account.RankingRepository;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.repositories.account.TrophyRepository;
import com.pelviria.domain.repositories.account.TrophyRepositoryRx2;
import com.pelviria.domain.repositories.account.UserInfoRepository;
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
import com.pelviria.domain.repositories.social.AuthorRepository;
import com.pelviria.domain.repositories.social.NewPostRepository;
import com.pelviria.domain.repositories.social.PostRepository;
import com.pelviria.domain.repositories.social.TopicRepository;
import com.pelviria.domain.repositories.social.TopicRepositoryRx2;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.PublicationRepository;
import com.pelviria.domain.repositories.survey.ReservableSurveyRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.repositories.survey.SurveyRepositoryRx2;
import com.pelviria.domain.services.AnswerSubmissionServiceRx2;
import com.pelviria.domain.services.FacebookService;
import com.pelviria.domain.services.FacebookServiceRx2;
import com.pelviria.domain.services.LocationService;
import com.pelviria.domain.services.LocationServiceRx2;
import com.pelviria.domain.services.RetrieveNearbySurveysService;
import com.pelviria.domain.services.RetrieveScheduledSurveysService;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.media.CompressVideoIfNeededUseCase;
import com.pelviria.domain.usecases.media.CompressVideoIfNeededUseCaseImpl;
import com.pelviria.domain.usecases.social.PostChangesDispatcherObservableImpl;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.follow.FollowersChangesDispatcher;
import com.pelviria.domain.usecases.social.follow.FollowersChangesDispatcherObservableImpl;
import com.pelviria.domain.usecases.survey.DeleteUnusedSurveysUseCase;
import com.pelviria.domain.usecases.survey.RetrieveNearbySurveysUseCase;
import com.pelviria.domain.usecases.survey.RetrieveNewSurveysUseCase;
import com.pelviria.domain.usecases.survey.answer.SubmitAnswerMediasUseCase;
import com.pelviria.domain.usecases.survey.answer.SubmitAnswersForSurveyUseCase;
import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter;
import com.pelviria.library.analytics.AnalyticsEventLoggerFirebaseImpl;
import com.pelviria.library.appservices.AuthenticationService;
import com.pelviria.library.appservices.impl.AnswerSubmissionServiceRx2Impl;
import com.pelviria.library.appservices.impl.AuthenticationServiceImpl;
import com.pelviria.library.appservices.impl.FacebookServiceImpl;
import com.pelviria.library.appservices.impl.FacebookServiceRx2Impl;
import com.pelviria.library.appservices.impl.RetrieveNearbySurveysServiceImpl;
import com.pelviria.library.appservices.impl.RetrieveScheduledSurveysServiceImpl;
import com.pelviria.library.appservices.impl.location.LocationServiceImpl;
import com.pelviria.library.appservices.impl.location.LocationServiceRx2Impl;
import com.pelviria.library.facebook.FacebookTokenTrackerImpl;
import com.pelviria.library.injection.networking.okhttp.DaggerOkHttpComponent;
import com.pelviria.library.injection.networking.okhttp.OkHttpClientModule;
import com.pelviria.library.injection.networking.okhttp.OkHttpComponent;
import com.pelviria.library.injection.networking.okhttp.OkHttpWebApiErrorInterceptor;
import com.pelviria.library.injection.networking.okhttp.OkHttpWebApiErrorModule;
import com.pelviria.library.injection.networking.okhttp.OkHttpWebApiLoggerInterceptor;
import com.pelviria.library.injection.networking.okhttp.OkHttpWebApiLoggerModule;
import com.pelviria.library.media.VideoControllerImpl;
import com.pelviria.library.networking.DefaultConnectionManager;
import com.pelviria.library.networking.WebServiceGenerator;
import com.pelviria.library.services.answersubmission.ImageSubmitterJobImpl;
import com.pelviria.library.storage.inmemory.AuthorRepositoryInMemoryImpl;
import com.pelviria.library.storage.inmemory.NewPostRepositoryInMemoryImpl;
import com.pelviria.library.storage.inmemory.OrderRepositoryInMemoryImpl;
import com.pelviria.library.storage.inmemory.OrderRepositoryInMemoryRx2Impl;
import com.pelviria.library.storage.inmemory.PostRepositoryInMemoryImpl;
import com.pelviria.library.storage.inmemory.ProductRepositoryInMemoryImpl;
import com.pelviria.library.storage.inmemory.ProductRepositoryInMemoryImplRx2;
import com.pelviria.library.storage.inmemory.RankingRepositoryInMemoryImpl;
import com.pelviria.library.storage.inmemory.ReservableSurveyRepositoryInMemoryImpl;
import com.pelviria.library.storage.inmemory.TopicRepositoryInMemoryImpl;
import com.pelviria.library.storage.inmemory.TopicRepositoryInMemoryRx2Impl;
import com.pelviria.library.storage.inmemory.TransactionRepositoryInMemoryImpl;
import com.pelviria.library.storage.inmemory.TransactionRepositoryInMemoryImplRx2;
import com.pelviria.library.storage.inmemory.UserInfoRepositoryInMemoryImpl;
import com.pelviria.library.storage.preferences.SessionRepositoryInPreferences;
import com.pelviria.library.storage.realm.Migration;
import com.pelviria.library.storage.realm.RealmUIExecutionSchedulers;
import com.pelviria.library.storage.realm.impl.AlertRepositoryRealmImpl;
import com.pelviria.library.storage.realm.impl.AlertRepositoryRealmRx2Impl;
import com.pelviria.library.storage.realm.impl.AnswerRepositoryRealmImpl;
import com.pelviria.library.storage.realm.impl.FaqContentRepositoryRealmImpl;
import com.pelviria.library.storage.realm.impl.FaqItemRepositoryRealmImpl;
import com.pelviria.library.storage.realm.impl.NotificationRepositoryRealmImpl;
import com.pelviria.library.storage.realm.impl.NotificationRepositoryRx2RealmImpl;
import com.pelviria.library.storage.realm.impl.OrderNotificationRepositoryRealmImpl;
import com.pelviria.library.storage.realm.impl.OrderNotificationRepositoryRealmRx2Impl;
import com.pelviria.library.storage.realm.impl.PublicationRepositoryRealmImpl;
import com.pelviria.library.storage.realm.impl.SurveyRepositoryRealmImpl;
import com.pelviria.library.storage.realm.impl.SurveyRepositoryRealmRx2Impl;
import com.pelviria.library.storage.realm.impl.TrophyRepositoryRealmImpl;
import com.pelviria.library.storage.realm.impl.TrophyRepositoryRealmImplRx2;
import com.pelviria.library.storage.realm.mappers.RealmAlertMapper;
import com.pelviria.library.storage.realm.mappers.RealmAnswerMapper;
import com.pelviria.library.storage.realm.mappers.RealmFaqContentMapper;
import com.pelviria.library.storage.realm.mappers.RealmFaqItemMapper;
import com.pelviria.library.storage.realm.mappers.RealmNotificationMapper;
import com.pelviria.library.storage.realm.mappers.RealmOrderNotificationMapper;
import com.pelviria.library.storage.realm.mappers.RealmPublicationMapper;
import com.pelviria.library.storage.realm.mappers.RealmSurveyMapper;
import com.pelviria.library.storage.realm.mappers.RealmTrophyMapper;
import com.pelviria.library.storage.realm.models.RealmAlert;
import com.pelviria.library.storage.realm.models.RealmAnswer;
import com.pelviria.library.storage.realm.models.RealmFaqContent;
import com.pelviria.library.storage.realm.models.RealmFaqItem;
import com.pelviria.library.storage.realm.models.RealmNotification;
import com.pelviria.library.storage.realm.models.RealmOrderNotification;
import com.pelviria.library.storage.realm.models.RealmPublication;
import com.pelviria.library.storage.realm.models.RealmSurvey;
import com.pelviria.library.storage.realm.models.RealmTrophy;
import com.pelviria.library.threading.DefaultServiceSchedulers;
import com.pelviria.library.threading.DefaultUseCaseSchedulers;
import com.pelviria.library.threading.DefaultUseCaseSchedulersRx2;
import com.pelviria.meseemsaccountsdk.FacebookTokenTracker;
import com.pelviria.meseemsaccountsdk.SessionRepository2InPreferences;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.rx.RealmObservableFactory;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * Implements ClearableInterface so the whole registry can be cleared through the same call its
 * objects expose; the Injector is never added to its own map, so its clear does not recurse into
 * itself.
 */
public class Injector implements ClearableInterface {

    /**
     * Set by the first getInstance(Context) call and never reset here, so clear leaves both the
     * instance and its map in place.
     */
    private static Injector singletonInstance;
    /**
     * Keyed by the class passed to addDependency, mostly interfaces; each key holds exactly one
     * object, and these values are what clear walks.
     */
    private Map<Class<?>, Object> dependencies = new HashMap<>();

    /**
     * Creates the singleton lazily on the first call; every later call returns that same instance
     * and ignores the context it is given, so a new context never rebuilds the graph.
     */
    public static Injector getInstance(Context context) {
        if (singletonInstance == null) {
            singletonInstance = new Injector(context);
        }
        return singletonInstance;
    }

    /**
     * For code that runs after setup: throws InjectorNotInitializedException instead of returning
     * null when no getInstance(Context) call has created the instance yet.
     */
    public static Injector getInstance() {
        if (singletonInstance == null) {
            throw new InjectorNotInitializedException();
        }
        return singletonInstance;
    }

    /**
     * Wires every dependency in one pass, and the order matters because later objects take earlier
     * locals as constructor arguments. For example, sessionRepository must exist before the OkHttp
     * error module and the survey use cases, and the okHttpClient field must be injected before
     * WebServiceGenerator is configured.
     */
    public Injector(Context context) {

        // One instance shared by every Realm repository below; it is not put in the map, so
        // getDependency cannot return it.
        final RealmUIExecutionSchedulers realmUIExecutionSchedulers = new RealmUIExecutionSchedulers();
        // Also handed to OkHttpWebApiErrorModule, so the network error handling and callers of
        // ExecutionSchedulers share this same object.
        final DefaultUseCaseSchedulers useCaseSchedulers = new DefaultUseCaseSchedulers();
        addDependency(ExecutionSchedulers.class, useCaseSchedulers);

        // A separate Rx2 scheduler set; CompressVideoIfNeededUseCase at the end gets yet another
        // new instance instead of this one.
        addDependency(ExecutionSchedulersRx2.class, new DefaultUseCaseSchedulersRx2());

        // Realm database
        Realm.init(context.getApplicationContext());
        // Realm.init has to run before this builder is used. Realm compares schemaVersion with the
        // version stored on disk and calls Migration when the stored one is older, so any schema
        // change in the module's models needs this number raised together with a matching
        // Migration step.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder()
                .schemaVersion(12)
                .modules(new com.pelviria.library.storage.realm.PelviRiaLibraryModule())
                .migration(new Migration())
                .rxFactory(new RealmObservableFactory())
                .build();
        // The same configuration object goes to every Realm repository, so they all open one
        // database with one schema.
        addDependency(RealmConfiguration.class, realmConfiguration);

        // Realm repositories share one constructor shape: the app context, the shared UI
        // schedulers, the shared configuration, the Realm model class they store and a mapper to
        // the domain type. Each repository gets its own new mapper instance.
        NotificationRepositoryRealmImpl notificationRepository = new NotificationRepositoryRealmImpl(
                context.getApplicationContext(),
                realmUIExecutionSchedulers,
                realmConfiguration,
                RealmNotification.class,
                new RealmNotificationMapper());
        addDependency(NotificationRepository.class, notificationRepository);

        // Rx2 twin of the repository above: a distinct object over the same Realm model class, so
        // the two share data only through the database.
        NotificationRepositoryRx2RealmImpl notificationRepositoryRx2 = new NotificationRepositoryRx2RealmImpl(
                context.getApplicationContext(),
                realmUIExecutionSchedulers,
                realmConfiguration,
                RealmNotification.class,
                new RealmNotificationMapper());
        addDependency(NotificationRepositoryRx2.class, notificationRepositoryRx2);

        // Kept in a local because the answer-submission, cleanup and new-survey use cases below
        // take this non-Rx2 instance.
        SurveyRepositoryRealmImpl surveyRepository = new SurveyRepositoryRealmImpl(
                context.getApplicationContext(),
                realmUIExecutionSchedulers,
                realmConfiguration,
                RealmSurvey.class,
                new RealmSurveyMapper());
        addDependency(SurveyRepository.class, surveyRepository);

        SurveyRepositoryRealmRx2Impl surveyRepositoryRx2 = new SurveyRepositoryRealmRx2Impl(
                context.getApplicationContext(),
                realmUIExecutionSchedulers,
                realmConfiguration,
                RealmSurvey.class,
                new RealmSurveyMapper());
        addDependency(SurveyRepositoryRx2.class, surveyRepositoryRx2);

        // In-memory store that RetrieveNearbySurveysUseCase later reads and writes through, rather
        // than through surveyRepository.
        ReservableSurveyRepository reservableSurveyRepository = new ReservableSurveyRepositoryInMemoryImpl(context);
        addDependency(ReservableSurveyRepository.class, reservableSurveyRepository);

        // Session repositories kept in preferences
        SessionRepositoryInPreferences sessionRepository = new SessionRepositoryInPreferences(context.getApplicationContext());
        // This one instance is also passed to the OkHttp error module and to the survey use cases,
        // so all of them share a single session object.
        addDependency(SessionRepository.class, sessionRepository);

        // A different object from sessionRepository above, from the meseemsaccountsdk package,
        // registered under its own key.
        addDependency(SessionRepository2.class, new SessionRepository2InPreferences(context.getApplicationContext()));

        // The publication, trophy, FAQ, answer, alert and order-notification repositories follow
        // the same Realm pattern; of all the Realm repositories, only answerRepository and
        // surveyRepository are reused later in this constructor.
        PublicationRepositoryRealmImpl publicationRepository = new PublicationRepositoryRealmImpl(
                context.getApplicationContext(),
                realmUIExecutionSchedulers,
                realmConfiguration,
                RealmPublication.class,
                new RealmPublicationMapper());
        addDependency(PublicationRepository.class, publicationRepository);

        // In-memory repositories take only the application context; the plain and Rx2 variants are
        // separate instances with no shared state here.
        addDependency(TransactionRepository.class, new TransactionRepositoryInMemoryImpl(context.getApplicationContext()));
        addDependency(TransactionRepositoryRx2.class, new TransactionRepositoryInMemoryImplRx2(context.getApplicationContext()));

        TrophyRepositoryRealmImpl trophyRepository = new TrophyRepositoryRealmImpl(
                context.getApplicationContext(),
                realmUIExecutionSchedulers,
                realmConfiguration,
                RealmTrophy.class,
                new RealmTrophyMapper());
        addDependency(TrophyRepository.class, trophyRepository);

        TrophyRepositoryRealmImplRx2 trophyRepository2 = new TrophyRepositoryRealmImplRx2(
                context.getApplicationContext(),
                realmUIExecutionSchedulers,
                realmConfiguration,
                RealmTrophy.class,
                new RealmTrophyMapper());
        addDependency(TrophyRepositoryRx2.class, trophyRepository2);

        FaqItemRepositoryRealmImpl faqItemRepository = new FaqItemRepositoryRealmImpl(
                context.getApplicationContext(),
                realmUIExecutionSchedulers,
                realmConfiguration,
                RealmFaqItem.class,
                new RealmFaqItemMapper());
        addDependency(FaqItemRepository.class, faqItemRepository);

        FaqContentRepositoryRealmImpl faqContentRepository = new FaqContentRepositoryRealmImpl(
                context.getApplicationContext(),
                realmUIExecutionSchedulers,
                realmConfiguration,
                RealmFaqContent.class,
                new RealmFaqContentMapper());
        addDependency(FaqContentRepository.class, faqContentRepository);

        addDependency(ProductRepository.class, new ProductRepositoryInMemoryImpl(context.getApplicationContext()));
        addDependency(ProductRepositoryRx2.class, new ProductRepositoryInMemoryImplRx2(context.getApplicationContext()));

        addDependency(OrderRepository.class, new OrderRepositoryInMemoryImpl(context.getApplicationContext()));
        addDependency(OrderRepositoryRx2.class, new OrderRepositoryInMemoryRx2Impl(context.getApplicationContext()));

        addDependency(AuthorRepository.class, new AuthorRepositoryInMemoryImpl(context.getApplicationContext()));

        addDependency(PostRepository.class, new PostRepositoryInMemoryImpl(context.getApplicationContext()));

        addDependency(RankingRepository.class, new RankingRepositoryInMemoryImpl(context.getApplicationContext()));
        addDependency(UserInfoRepository.class, new UserInfoRepositoryInMemoryImpl(context.getApplicationContext()));

        // Kept in a local because both submission use cases and the cleanup use case take this
        // same instance.
        AnswerRepositoryRealmImpl answerRepository = new AnswerRepositoryRealmImpl(
                context.getApplicationContext(),
                realmUIExecutionSchedulers,
                realmConfiguration,
                RealmAnswer.class,
                new RealmAnswerMapper());
        addDependency(AnswerRepository.class, answerRepository);


        AlertRepositoryRealmImpl alertRepository = new AlertRepositoryRealmImpl(
                context.getApplicationContext(),
                realmUIExecutionSchedulers,
                realmConfiguration,
                RealmAlert.class,
                new RealmAlertMapper());
        addDependency(AlertRepository.class, alertRepository);

        AlertRepositoryRealmRx2Impl alertRepositoryRx2 = new AlertRepositoryRealmRx2Impl(
                context.getApplicationContext(),
                realmUIExecutionSchedulers,
                realmConfiguration,
                RealmAlert.class,
                new RealmAlertMapper());
        addDependency(AlertRepositoryRx2.class, alertRepositoryRx2);

        OrderNotificationRepositoryRealmImpl orderNotificationRepository = new OrderNotificationRepositoryRealmImpl(
                context.getApplicationContext(),
                realmUIExecutionSchedulers,
                realmConfiguration,
                RealmOrderNotification.class,
                new RealmOrderNotificationMapper());
        addDependency(OrderNotificationRepository.class, orderNotificationRepository);

        OrderNotificationRepositoryRealmRx2Impl orderNotificationRepositoryRx2 = new OrderNotificationRepositoryRealmRx2Impl(
                context.getApplicationContext(),
                realmUIExecutionSchedulers,
                realmConfiguration,
                RealmOrderNotification.class,
                new RealmOrderNotificationMapper());
        addDependency(OrderNotificationRepositoryRx2.class, orderNotificationRepositoryRx2);

        addDependency(NewPostRepository.class, new NewPostRepositoryInMemoryImpl(context.getApplicationContext()));
        addDependency(TopicRepository.class, new TopicRepositoryInMemoryImpl(context.getApplicationContext()));
        addDependency(TopicRepositoryRx2.class, new TopicRepositoryInMemoryRx2Impl(context.getApplicationContext()));

        // Both interceptors are created by hand and given to OkHttpClientModule. The component
        // then fills their @Inject members at the inject calls below.
        OkHttpWebApiErrorInterceptor okhttpInterceptor = new OkHttpWebApiErrorInterceptor();
        OkHttpWebApiLoggerInterceptor okHttpWebApiLoggerInterceptor = new OkHttpWebApiLoggerInterceptor();
        // Three modules feed the component: the client module wraps the two interceptors, the
        // error module gets the shared schedulers and session repository, and the logger module
        // gets a Firebase analytics logger.
        OkHttpComponent okHttpComponent = DaggerOkHttpComponent.builder()
                .okHttpClientModule(new OkHttpClientModule(okhttpInterceptor, okHttpWebApiLoggerInterceptor))
                .okHttpWebApiErrorModule(new OkHttpWebApiErrorModule(useCaseSchedulers, sessionRepository))
                .okHttpWebApiLoggerModule(new OkHttpWebApiLoggerModule(new AnalyticsEventLoggerFirebaseImpl(context)))
                .build();

        // The interceptors are injected before any service exists. inject(this) fills the
        // okHttpClient field; without it the field would still be null when passed to
        // WebServiceGenerator just after.
        okHttpComponent.inject(okHttpWebApiLoggerInterceptor);
        okHttpComponent.inject(okhttpInterceptor);
        okHttpComponent.inject(this);

        // Web services configuration
        WebServiceGenerator.configureWithOkHttp(okHttpClient);
        // Assigned here because the final field has no initializer and must be set before the
        // constructor ends. This one instance is shared by the authentication service and every
        // use case below.
        serviceSchedulers = new DefaultServiceSchedulers();

        // Every createService call comes after configureWithOkHttp, so all the API services are
        // built once the injected client is in place. Only surveyApiService is reused below, by
        // the image submitter and three use cases.
        SurveyApiService surveyApiService = WebServiceGenerator.createService(SurveyApiService.class);
        SocialApiService socialApiService = WebServiceGenerator.createService(SocialApiService.class);
        AccountApiService accountApiService = WebServiceGenerator.createService(AccountApiService.class);
        FaqApiService faqApiService = WebServiceGenerator.createService(FaqApiService.class);
        addDependency(SurveyApiService.class, surveyApiService);
        addDependency(SocialApiService.class, socialApiService);
        addDependency(AccountApiService.class, accountApiService);
        addDependency(LoyaltyApiService.class, WebServiceGenerator.createService(LoyaltyApiService.class));
        addDependency(RankingApiService.class, WebServiceGenerator.createService(RankingApiService.class));
        addDependency(SystemApiService.class, WebServiceGenerator.createService(SystemApiService.class));
        addDependency(GeoLocationApiService.class, WebServiceGenerator.createService(GeoLocationApiService.class));
        addDependency(FaqApiService.class, faqApiService);

        // Services
        addDependency(AuthenticationService.class, new AuthenticationServiceImpl(serviceSchedulers));

        // This non-Rx2 instance is the one RetrieveNearbySurveysUseCase uses; the Rx2 location
        // service is a separate object.
        LocationServiceImpl locationService = new LocationServiceImpl(context.getApplicationContext());
        addDependency(LocationService.class, locationService);
        addDependency(LocationServiceRx2.class, new LocationServiceRx2Impl(context.getApplicationContext()));

        // One connection manager serves getDependency callers, the media filter and the answer
        // submission service alike.
        DefaultConnectionManager connexionManagerImpl = new DefaultConnectionManager();
        addDependency(ConnectionManager.class, connexionManagerImpl);

        // Not registered; it lives only inside SubmitAnswersForSurveyUseCase.
        ValidateMediaSubmissionRequirementsFilter validateMediaSubmissionRequirementsFilter = new ValidateMediaSubmissionRequirementsFilter(connexionManagerImpl);

        // Builds the image submitter on surveyApiService and shares sessionRepository and
        // answerRepository with the other use cases.
        SubmitAnswerMediasUseCase submitAnswerMediasUseCase = new SubmitAnswerMediasUseCase(
                serviceSchedulers,
                sessionRepository,
                answerRepository,
                new ImageSubmitterJobImpl(context, surveyApiService));

        // Takes both the survey and answer repositories plus the media filter, all of them the
        // same instances the cleanup and media use cases see.
        SubmitAnswersForSurveyUseCase submitAnswersForSurveyUseCase = new SubmitAnswersForSurveyUseCase(
                serviceSchedulers,
                sessionRepository,
                answerRepository,
                surveyRepository,
                surveyApiService,
                validateMediaSubmissionRequirementsFilter);

        // Works on the same surveyRepository and answerRepository as the submission use cases.
        DeleteUnusedSurveysUseCase deleteUnusedSurveysUseCase = new DeleteUnusedSurveysUseCase(
                serviceSchedulers,
                surveyRepository,
                answerRepository);

        // Composes the submit, media and cleanup use cases with the connection manager; only this
        // composed service is registered, not the use cases it holds.
        AnswerSubmissionServiceRx2Impl answerSubmissionService = new AnswerSubmissionServiceRx2Impl(
                surveyRepository,
                submitAnswersForSurveyUseCase,
                submitAnswerMediasUseCase,
                deleteUnusedSurveysUseCase,
                connexionManagerImpl,
                context
        );
        addDependency(AnswerSubmissionServiceRx2.class, answerSubmissionService);

        // Wrapped by the scheduled-survey service; the use case itself is not in the map.
        RetrieveNewSurveysUseCase retrieveNewSurveysUseCase = new RetrieveNewSurveysUseCase(
                serviceSchedulers,
                surveyApiService,
                sessionRepository,
                surveyRepository);
        addDependency(RetrieveScheduledSurveysService.class, new RetrieveScheduledSurveysServiceImpl(retrieveNewSurveysUseCase));

        // Uses the in-memory reservable repository and the non-Rx2 location service, not
        // surveyRepository.
        RetrieveNearbySurveysUseCase retrieveNearbySurveysUseCase = new RetrieveNearbySurveysUseCase(
                serviceSchedulers,
                surveyApiService,
                sessionRepository,
                reservableSurveyRepository,
                locationService);
        addDependency(RetrieveNearbySurveysService.class, new RetrieveNearbySurveysServiceImpl(retrieveNearbySurveysUseCase));

        addDependency(FacebookService.class, new FacebookServiceImpl());
        addDependency(FacebookServiceRx2.class, new FacebookServiceRx2Impl());

        // Each dispatcher is registered once, so every getDependency caller receives the same
        // instance.
        addDependency(PostsChangesDispatcher.class, new PostChangesDispatcherObservableImpl());
        addDependency(FollowersChangesDispatcher.class, new FollowersChangesDispatcherObservableImpl());

        addDependency(FacebookTokenTracker.class, new FacebookTokenTrackerImpl());

        // VideoControllerImpl.getInstance(context) supplies the controller. The use case gets its
        // own new DefaultUseCaseSchedulersRx2, not the one registered under
        // ExecutionSchedulersRx2.
        addDependency(CompressVideoIfNeededUseCase.class, new CompressVideoIfNeededUseCaseImpl(
                VideoControllerImpl.getInstance(context),
                new DefaultUseCaseSchedulersRx2()));

    }

    /**
     * put replaces any earlier value for the same key, so registering a class twice keeps only the
     * last object, and clear never sees the first. The signature ties the item type to its key at
     * compile time.
     */
    private <T> void addDependency(Class<T> clazz, T item) {
        dependencies.put(clazz, item);
    }

    /**
     * Looks up by exact key: a class that was never registered, or an implementation class rather
     * than the key it was stored under, gives null. The unchecked cast matches what addDependency
     * stored.
     */
    public <T> T getDependency(Class<T> clazz) {
        return (T) dependencies.get(clazz);
    }

    /**
     * Nothing is cleared until the returned Observable is subscribed. Values come in HashMap
     * order, which is unspecified, and flatMap merges each object's clear(), so they may overlap
     * and finish in any order. An error from one ends the whole stream. With no clearable values
     * it completes at once, and the map entries stay in place.
     */
    @Override
    public Observable<Void> clear() {
        // Emits every value in the map, including non-clearable ones such as the
        // RealmConfiguration, which the filter then drops.
        return Observable.from(dependencies.values())
                .filter(new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object o) {
                        return o instanceof ClearableInterface;
                    }
                })
                .map(new Func1<Object, ClearableInterface>() {
                    @Override
                    public ClearableInterface call(Object o) {
                        // Cannot fail, because the filter above has let through only
                        // ClearableInterface values.
                        return (ClearableInterface)o;
                    }
                }).flatMap(new Func1<ClearableInterface, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(ClearableInterface clearableInterface) {
                        // Each object's own clear() supplies the inner Observable; its Void items
                        // pass through, so subscribers mainly watch for completion or error.
                        return clearableInterface.clear();
                    }
                });
    }

    /**
     * Package-private so Injector_MembersInjector in the same package can assign it; filled by
     * okHttpComponent.inject(this) in the constructor and read right after.
     */
    @Inject
    OkHttpClient okHttpClient;

    /**
     * Not in the map; it is reached only through the objects that were given it.
     */
    private final DefaultServiceSchedulers serviceSchedulers;

}
