/*
 * Builds the app's services once, wiring Realm storage, network clients and survey use cases
 * together, and keeps them in a map keyed by the class each is registered under. getOrCreate
 * lazily creates the single process-wide instance from a Context, and the modules in this package
 * read services back with get. The constructor's order matters: Realm is initialised before its
 * configuration is built, repositories exist before the use cases that take them, and ApiClient is
 * configured before any API service is created.
 */
package app.provider;

import android.content.Context;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.repositories.survey.ReservableSurveyRepository;
import com.pelviria.library.injection.Injector;
import com.pelviria.library.media.VideoControllerImpl;
import com.pelviria.library.storage.realm.Migration;
import com.pelviria.library.storage.realm.PelviRiaLibraryModule;
import com.pelviria.library.storage.realm.RealmUIExecutionSchedulers;
import com.pelviria.library.storage.realm.models.RealmAnswer;
import com.pelviria.library.storage.realm.models.RealmPublication;
import com.pelviria.library.storage.realm.models.RealmSurvey;
import com.pelviria.library.storage.realm.models.RealmTrophy;

import java.util.HashMap;
import java.util.Map;

import account.AccountStateSource;
import account.SettingsStore;
import account.TrophyRepository;
import app.account.AccountRepository;
import api.ApiClient;
import network.ConnectivityInfo;
import appcontext.AppContextHolder;
import contracts.NearbySurveysController;
import api.PagedLoader;
import api.ResponseProvider;
import contracts.ScheduledSurveysController;
import scheduling.AppConfig;
import scheduling.SchedulerProvider;
import dbconfig.ConfigurationCallback;
import app.survey2.RetrieveNearbySurveysUseCase;
import app.survey2.RetrieveScheduledSurveysUseCase;
import interactor.SurveyRenderer;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import location.LocationDataSource;
import mapper.AnswerMapper;
import mapper.PublicationMapper;
import mapper.SurveyMapper;
import mapper.TrophyMapper;
import app.download.CachedDownloader;
import app.download.Downloader;
import network.ContextModule;
import network.GeneratedNetworkComponent;
import network.InterceptorModule;
import network.NetworkComponent;
import network.RequestInterceptor;
import network.ResponseInterceptor;
import network.SettingsModule;
import persistence.RealmAnswerRepository;
import persistence.RealmCachedSurveyRepository;
import persistence.RealmPublicationRepository;
import persistence.RealmSurveyRepository;
import persistence.RealmTrophyRepository;
import app.di.QuestionModule;
import app.di.ReportModule;
import app.di.SurveyModule;
import app.survey.prefs.SurveyPrefsStore;
import app.survey.sync2.SurveyLoader;
import app.survey.sync2.SurveyRefreshController;
import app.survey.sync2.UserRefreshController;
import processing.AnswerProcessor;
import repository.AnswerRepository;
import repository.CachedSurveyRepository;
import repository.PublicationRepository;
import repository.SurveyCache;
import repository.SurveyRepository;
import session.SessionListener;
import app.survey4.SurveyCounter;
import app.upload.ImageUploader;
import app.survey.sync.MediaSubmissionUseCase;
import app.survey.sync.SurveyAnswerSubmitter;

/**
 * Service locator that holds the application's services, looked up by their type.
 */
public class ServiceLocator {

  /**
   * Set only by getOrCreate after the constructor has returned, so requireInstance throws while
   * construction is still running.
   */
  public static ServiceLocator instance;

  /**
   * Shared by the media upload, answer submission, rendering and survey-retrieval use cases built
   * in the constructor.
   */
  public final SurveyModule mainThreadSchedulers;
  /**
   * Left null by the constructor; it is assigned from outside, as SessionListenerBinder does.
   */
  public SessionListener sessionListener;
  /**
   * Maps a registration class to one service; the key need not be the service's own class, e.g. a
   * ConnectivityInfo is stored under SurveyCounter.
   */
  public final Map<Class<?>, Object> services = new HashMap<>();

  /**
   * For callers without a Context: returns the existing locator or throws NotInitializedException,
   * and never creates one.
   */
  public static ServiceLocator requireInstance() {
    ServiceLocator instance = ServiceLocator.instance;
    if (instance == null) {
      throw new NotInitializedException();
    }

    return instance;
  }

  /**
   * The Context is used only when no locator exists yet; later calls return the same instance
   * whatever Context they pass.
   */
  public static ServiceLocator getOrCreate(Context context) {
    if (instance == null) {
      instance = new ServiceLocator(context);
    }

    return instance;
  }

  public ServiceLocator(Context context) {

    // One scheduler set, shared by all five Realm repositories below.
    RealmUIExecutionSchedulers realmSchedulers = new RealmUIExecutionSchedulers();

    // Registered as SchedulerProvider and also handed to the network settings module.
    QuestionModule schedulers = new QuestionModule();

    register(SchedulerProvider.class, schedulers);
    register(AppConfig.class, new ReportModule());

    /// DB
    Realm.init(context.getApplicationContext());
    // Realm.init above must run first, since Realm refuses to build a configuration before it is
    // initialised; schema version 14 together with Migration governs how existing stored data is
    // opened.
    RealmConfiguration dbConfig = new RealmConfiguration.Builder()
        .schemaVersion(14L)
        .modules(new PelviRiaLibraryModule())
        .migration(new Migration())
        .compactOnLaunch(new ConfigurationCallback())
        .build();
    register(RealmConfiguration.class, dbConfig);

    // Repositories

    RealmSurveyRepository surveyRepository = new RealmSurveyRepository(context.getApplicationContext(), realmSchedulers, dbConfig, RealmSurvey.class, new SurveyMapper());
    // Kept in a local as well, because the answer submitter, renderer, loader and scheduled-survey
    // use case take it directly.
    register(SurveyRepository.class, surveyRepository);

    // Uses the same RealmSurvey model and SurveyMapper type as the survey repository, only under
    // the CachedSurveyRepository type.
    RealmCachedSurveyRepository cachedSurveyRepository = new RealmCachedSurveyRepository(context.getApplicationContext(), realmSchedulers, dbConfig, RealmSurvey.class, new SurveyMapper());
    register(CachedSurveyRepository.class, cachedSurveyRepository);

    // The nearby surveys are the ones the survey list keeps (the library's reservable surveys).
    SurveyCache surveyStore = (SurveyCache) Injector.getInstance(context.getApplicationContext())
        .getDependency(ReservableSurveyRepository.class);
    register(SurveyCache.class, surveyStore);

    // This one settings object is registered as SettingsStore, feeds the network settings module
    // and is passed to the upload and retrieval use cases.
    SurveyPrefsStore settingsStore = new SurveyPrefsStore(context.getApplicationContext());
    register(SettingsStore.class, settingsStore);

    AccountStateSource accountStateSource = new AccountRepository(context.getApplicationContext());
    register(AccountStateSource.class, accountStateSource);

    RealmPublicationRepository publicationRepository = new RealmPublicationRepository(context.getApplicationContext(), realmSchedulers, dbConfig, RealmPublication.class, new PublicationMapper());
    register(PublicationRepository.class, publicationRepository);

    RealmTrophyRepository trophyRepository = new RealmTrophyRepository(context.getApplicationContext(), realmSchedulers, dbConfig, RealmTrophy.class, new TrophyMapper());
    register(TrophyRepository.class, trophyRepository);

    RealmAnswerRepository answerRepository = new RealmAnswerRepository(context.getApplicationContext(), realmSchedulers, dbConfig, RealmAnswer.class, new AnswerMapper());
    register(AnswerRepository.class, answerRepository);

    RequestInterceptor requestInterceptor = new RequestInterceptor();
    ResponseInterceptor responseInterceptor = new ResponseInterceptor();
    // The interceptors are created first so the network component can be built with them and then
    // fill their injected members.
    NetworkComponent networkComponent = GeneratedNetworkComponent.builder()
        .interceptorModule(new InterceptorModule(requestInterceptor, responseInterceptor))
        .settingsModule(new SettingsModule(schedulers, settingsStore))
        .contextModule(new ContextModule(new AppContextHolder(context)))
        .build();

    networkComponent.inject(responseInterceptor);
    networkComponent.inject(requestInterceptor);
    networkComponent.inject(this);
    // Every service below is created with the client that carries both interceptors.
    ApiClient.configure(networkComponent.okHttpClient());

    // As a final field it must be assigned exactly once in this constructor, and before the use
    // cases that take it.
    mainThreadSchedulers = new SurveyModule();

    SurveyApiService surveyApiService = ApiClient.create(SurveyApiService.class);
    SocialApiService socialApiService = ApiClient.create(SocialApiService.class);
    AccountApiService accountApiService = ApiClient.create(AccountApiService.class);

    register(SurveyApiService.class, surveyApiService);
    register(SocialApiService.class, socialApiService);
    register(AccountApiService.class, accountApiService);

    LocationDataSource locationSource = new LocationDataSource(context.getApplicationContext());
    // The location data source is registered under PagedLoader and is also passed to the
    // nearby-survey use case.
    register(PagedLoader.class, locationSource);

    ConnectivityInfo surveyCounter = new ConnectivityInfo(context.getApplicationContext());
    // This ConnectivityInfo is registered as the SurveyCounter and feeds the answer processor and
    // the survey loader.
    register(SurveyCounter.class, surveyCounter);

    AnswerProcessor processor = new AnswerProcessor(surveyCounter);
    // Media upload and answer submission share the schedulers, settings and answer repository. The
    // submitter also takes the survey repository, API service and processor, while media upload
    // reaches the API through an ImageUploader.
    MediaSubmissionUseCase mediaUpload = new MediaSubmissionUseCase(mainThreadSchedulers, settingsStore, answerRepository, new ImageUploader(context, surveyApiService));
    SurveyAnswerSubmitter answerUpload = new SurveyAnswerSubmitter(mainThreadSchedulers, settingsStore, answerRepository, surveyRepository, surveyApiService, processor);
    SurveyRenderer surveyRenderer = new SurveyRenderer(mainThreadSchedulers, surveyRepository, answerRepository);


    // The loader combines the survey repository, both uploaders, the renderer and the counter, and
    // is published only as ResponseProvider.
    ResponseProvider responseProvider = new SurveyLoader(surveyRepository, answerUpload, mediaUpload, surveyRenderer, surveyCounter, context);
    register(ResponseProvider.class, responseProvider);

    // The scheduled-survey use case gets the Realm survey repository, whereas the nearby one below
    // gets the library's SurveyCache and the location source.
    ScheduledSurveysController scheduledController = new SurveyRefreshController(new RetrieveScheduledSurveysUseCase(mainThreadSchedulers, surveyApiService, settingsStore, surveyRepository));
    register(ScheduledSurveysController.class, scheduledController);

    RetrieveNearbySurveysUseCase useCase = new RetrieveNearbySurveysUseCase(mainThreadSchedulers, surveyApiService, settingsStore, surveyStore, locationSource);
    NearbySurveysController nearbyController = new UserRefreshController(useCase);

    register(NearbySurveysController.class, nearbyController);

    // Gets a fresh ReportModule, not the instance registered as AppConfig.
    Downloader downloader = new CachedDownloader(VideoControllerImpl.getInstance(context), new ReportModule());

    register(Downloader.class, downloader);
  }

  /**
   * Registering the same class again replaces the earlier service.
   */
  public final <T> void register(Class<T> serviceClass, T service) {
    services.put(serviceClass, service);
  }

  /**
   * Returns null for a class never registered; the unchecked cast holds because register ties each
   * key to a value of its type.
   */
  public <T> T get(Class<T> serviceClass) {
    return (T) services.get(serviceClass);
  }
}
