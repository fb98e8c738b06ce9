/*
 * Builds and holds the object graph for the survey list screen. Builder collects a
 * SurveyListModule, a SelvoVioModule and an AppComponent, and initialize then wires provider
 * objects in dependency order. App-level bindings are adapted through small nested providers. Each
 * module-built use case and the presenter are wrapped in DoubleCheck, so they are created once per
 * component. inject hands the fragment the cached presenter, which is built on its first request.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist.di;

import com.pelviria.domain.networking.ConnectionManager;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.ReservableSurveyRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.services.RetrieveNearbySurveysService;
import com.pelviria.domain.services.RetrieveScheduledSurveysService;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.IgnoreSurveyUseCase;
import com.pelviria.domain.usecases.survey.ObserveNearbySurveysUseCase;
import com.pelviria.domain.usecases.survey.ObserveScheduledSurveysUseCase;
import com.pelviria.domain.usecases.survey.ObserveSurveysAwaitingWifiForSubmissionUseCase;
import com.pelviria.domain.usecases.survey.RetrieveFeedbackSurveyUseCase;
import com.pelviria.domain.usecases.survey.answer.GetVideosPendingSubmissionUseCase;
import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.survey.surveylist.SurveyListFragment;
import com.pelviria.meseemsapp.modules.survey.surveylist.SurveyListFragment_MembersInjector;
import com.pelviria.meseemsapp.modules.survey.surveylist.SurveyListPresenter;
import com.pelviria.meseemsapp.modules.survey.selvovio.di.SelvoVioModule;
import com.pelviria.meseemsapp.modules.survey.selvovio.di.SelvoVioModule_ProvideGetVideosPendingSubmissionUseCaseFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSurveyListComponent implements SurveyListComponent {
  /**
   * Providers backed directly by AppComponent are not cached here, so each get() asks AppComponent
   * again, and the instance's lifetime is whatever AppComponent gives.
   */
  private Provider<ExecutionSchedulers> executionSchedulersProvider;

  private Provider<SurveyRepository> surveyRepositoryProvider;

  /**
   * DoubleCheck-wrapped: the first get() builds the use case, and later calls on this component
   * return that same object.
   */
  private Provider<ObserveScheduledSurveysUseCase> providesObserveScheduledSurveysUseCaseProvider;

  private Provider<ReservableSurveyRepository> reservableSurveyRepositoryProvider;

  /**
   * Same caching rule as the scheduled use case field above.
   */
  private Provider<ObserveNearbySurveysUseCase> providesObserveNearbySurveysUseCaseProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<SurveyApiService> surveyApiServiceProvider;

  private Provider<RetrieveFeedbackSurveyUseCase> providesRetrieveFeedbackSurveyUseCaseProvider;

  private Provider<IgnoreSurveyUseCase> providesIgnoreSurveyUseCaseProvider;

  private Provider<RetrieveScheduledSurveysService> retrieveScheduledSurveysServiceProvider;

  private Provider<RetrieveNearbySurveysService> retrieveNearbySurveysServiceProvider;

  private Provider<ConnectionManager> connectionManagerProvider;

  private Provider<AnswerRepository> answerRepositoryProvider;

  private Provider<ValidateMediaSubmissionRequirementsFilter>
      validateMediaSubmissionRequirementsFilterProvider;

  private Provider<ObserveSurveysAwaitingWifiForSubmissionUseCase>
      providesObserveSurveysAwaitingWifiForSubmissionUseCaseProvider;

  private Provider<GetVideosPendingSubmissionUseCase>
      provideGetVideosPendingSubmissionUseCaseProvider;

  /**
   * Root of the graph; resolving it builds each cached use case it depends on that has not been
   * built yet.
   */
  private Provider<SurveyListPresenter> providesSurveyListPresenterProvider;

  /**
   * Private, so the only way in is Builder.build, which has already checked that all three
   * arguments are set.
   */
  private DaggerSurveyListComponent(
      SurveyListModule surveyListModuleParam,
      SelvoVioModule selvoVioModuleParam,
      AppComponent appComponentParam) {

    initialize(surveyListModuleParam, selvoVioModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives the current value of the provider fields it
   * depends on, so a field passed before it is assigned would be captured as null. No use case or
   * presenter is created here; each is built lazily on its first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final SurveyListModule surveyListModuleParam,
      final SelvoVioModule selvoVioModuleParam,
      final AppComponent appComponentParam) {
    // Six of the factories below take this provider, so it is assigned first.
    this.executionSchedulersProvider =
        new com_pelviria_meseemsapp_di_AppComponent_executionSchedulers(appComponentParam);
    this.surveyRepositoryProvider =
        new com_pelviria_meseemsapp_di_AppComponent_surveyRepository(appComponentParam);
    this.providesObserveScheduledSurveysUseCaseProvider =
        DoubleCheck.provider(
            SurveyListModule_ProvidesObserveScheduledSurveysUseCaseFactory.create(
                surveyListModuleParam, executionSchedulersProvider, surveyRepositoryProvider));
    // Nearby surveys read from the reservable repository, unlike the scheduled ones, which take
    // surveyRepositoryProvider.
    this.reservableSurveyRepositoryProvider =
        new com_pelviria_meseemsapp_di_AppComponent_reservableSurveyRepository(appComponentParam);
    this.providesObserveNearbySurveysUseCaseProvider =
        DoubleCheck.provider(
            SurveyListModule_ProvidesObserveNearbySurveysUseCaseFactory.create(
                surveyListModuleParam, executionSchedulersProvider, reservableSurveyRepositoryProvider));
    this.sessionRepositoryProvider =
        new com_pelviria_meseemsapp_di_AppComponent_sessionRepository(appComponentParam);
    this.surveyApiServiceProvider =
        new com_pelviria_meseemsapp_di_AppComponent_surveyApiService(appComponentParam);
    // The feedback and ignore use cases take the same four providers in the same order; only the
    // factory differs.
    this.providesRetrieveFeedbackSurveyUseCaseProvider =
        DoubleCheck.provider(
            SurveyListModule_ProvidesRetrieveFeedbackSurveyUseCaseFactory.create(
                surveyListModuleParam,
                executionSchedulersProvider,
                sessionRepositoryProvider,
                surveyRepositoryProvider,
                surveyApiServiceProvider));
    this.providesIgnoreSurveyUseCaseProvider =
        DoubleCheck.provider(
            SurveyListModule_ProvidesIgnoreSurveyUseCaseFactory.create(
                surveyListModuleParam,
                executionSchedulersProvider,
                sessionRepositoryProvider,
                surveyRepositoryProvider,
                surveyApiServiceProvider));
    // The two retrieval services come straight from AppComponent and reach the presenter with no
    // module method in between.
    this.retrieveScheduledSurveysServiceProvider =
        new com_pelviria_meseemsapp_di_AppComponent_retrieveScheduledSurveysService(appComponentParam);
    this.retrieveNearbySurveysServiceProvider =
        new com_pelviria_meseemsapp_di_AppComponent_retrieveNearbySurveysService(appComponentParam);
    // The connection, answer and filter providers are assigned here, ahead of the two factories
    // below that read them.
    this.connectionManagerProvider =
        new com_pelviria_meseemsapp_di_AppComponent_connectionManager(appComponentParam);
    this.answerRepositoryProvider =
        new com_pelviria_meseemsapp_di_AppComponent_answerRepository(appComponentParam);
    this.validateMediaSubmissionRequirementsFilterProvider =
        new com_pelviria_meseemsapp_di_AppComponent_validateMediaSubmissionRequirementsFilter(
            appComponentParam);
    // Takes six providers, with executionSchedulersProvider last; the argument order must match
    // this factory's create signature, which differs from the other factories here.
    this.providesObserveSurveysAwaitingWifiForSubmissionUseCaseProvider =
        DoubleCheck.provider(
            SurveyListModule_ProvidesObserveSurveysAwaitingWifiForSubmissionUseCaseFactory.create(
                surveyListModuleParam,
                connectionManagerProvider,
                surveyRepositoryProvider,
                answerRepositoryProvider,
                validateMediaSubmissionRequirementsFilterProvider,
                sessionRepositoryProvider,
                executionSchedulersProvider));
    // This one comes from SelvoVioModule rather than SurveyListModule, which is why the
    // builder requires both modules.
    this.provideGetVideosPendingSubmissionUseCaseProvider =
        DoubleCheck.provider(
            SelvoVioModule_ProvideGetVideosPendingSubmissionUseCaseFactory.create(
                selvoVioModuleParam,
                executionSchedulersProvider,
                surveyRepositoryProvider,
                sessionRepositoryProvider,
                answerRepositoryProvider,
                validateMediaSubmissionRequirementsFilterProvider));
    // Assigned last because it takes eight providers built above. Because of the cache, every
    // fragment injected by this component instance shares one presenter, and a new component
    // yields a new presenter.
    this.providesSurveyListPresenterProvider =
        DoubleCheck.provider(
            SurveyListModule_ProvidesSurveyListPresenterFactory.create(
                surveyListModuleParam,
                providesObserveScheduledSurveysUseCaseProvider,
                providesObserveNearbySurveysUseCaseProvider,
                providesRetrieveFeedbackSurveyUseCaseProvider,
                providesIgnoreSurveyUseCaseProvider,
                retrieveScheduledSurveysServiceProvider,
                retrieveNearbySurveysServiceProvider,
                providesObserveSurveysAwaitingWifiForSubmissionUseCaseProvider,
                provideGetVideosPendingSubmissionUseCaseProvider));
  }

  /**
   * May be called more than once; each call injects the same cached presenter.
   */
  @Override
  public void inject(SurveyListFragment surveyListFragmentParam) {
    injectSurveyListFragment(surveyListFragmentParam);
  }

  /**
   * Returns the instance only for chaining, and inject ignores it. The presenter is fetched
   * through the cached provider, so only the first call on this component builds it.
   */
  private SurveyListFragment injectSurveyListFragment(SurveyListFragment instance) {
    SurveyListFragment_MembersInjector.injectPresenter(
        instance, providesSurveyListPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the three required inputs. Each setter rejects null at once and returns the builder
   * for chaining, and a setter called twice keeps the last value.
   */
  public static final class Builder {
    private SurveyListModule surveyListModule;

    private SelvoVioModule selvoVioModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder surveyListModule(SurveyListModule surveyListModule) {
      this.surveyListModule = Preconditions.checkNotNull(surveyListModule);
      return this;
    }

    public Builder selvoVioModule(SelvoVioModule selvoVioModule) {
      this.selvoVioModule = Preconditions.checkNotNull(selvoVioModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each missing input fails here with an IllegalStateException naming its class, before any
     * wiring happens, so initialize can assume all three are set.
     */
    public SurveyListComponent build() {
      Preconditions.checkBuilderRequirement(surveyListModule, SurveyListModule.class);
      Preconditions.checkBuilderRequirement(selvoVioModule, SelvoVioModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSurveyListComponent(surveyListModule, selvoVioModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.executionSchedulers to a Provider; the same pattern repeats in each nested
   * class below, one per app-level binding.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_executionSchedulers
      implements Provider<ExecutionSchedulers> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_executionSchedulers(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Runs on every get(); a null from AppComponent throws NullPointerException with the message
     * below instead of passing null into a factory.
     */
    @Override
    public ExecutionSchedulers get() {
      return Preconditions.checkNotNull(
          appComponent.executionSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The most widely shared binding: the scheduled, feedback, ignore, wifi-awaiting and
   * pending-videos factories all take it.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_surveyRepository
      implements Provider<SurveyRepository> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_surveyRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SurveyRepository get() {
      return Preconditions.checkNotNull(
          appComponent.surveyRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only the nearby-surveys use case.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_reservableSurveyRepository
      implements Provider<ReservableSurveyRepository> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_reservableSurveyRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ReservableSurveyRepository get() {
      return Preconditions.checkNotNull(
          appComponent.reservableSurveyRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by four factories: feedback, ignore, wifi-awaiting and pending videos.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_sessionRepository
      implements Provider<SessionRepository> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_sessionRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository get() {
      return Preconditions.checkNotNull(
          appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the feedback and ignore use cases.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_surveyApiService
      implements Provider<SurveyApiService> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_surveyApiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SurveyApiService get() {
      return Preconditions.checkNotNull(
          appComponent.surveyApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed unchanged to the presenter factory; no use case here depends on it.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_retrieveScheduledSurveysService
      implements Provider<RetrieveScheduledSurveysService> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_retrieveScheduledSurveysService(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RetrieveScheduledSurveysService get() {
      return Preconditions.checkNotNull(
          appComponent.retrieveScheduledSurveysService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the scheduled service, this goes only to the presenter factory.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_retrieveNearbySurveysService
      implements Provider<RetrieveNearbySurveysService> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_retrieveNearbySurveysService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RetrieveNearbySurveysService get() {
      return Preconditions.checkNotNull(
          appComponent.retrieveNearbySurveysService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read only by the wifi-awaiting use case.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_connectionManager
      implements Provider<ConnectionManager> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_connectionManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConnectionManager get() {
      return Preconditions.checkNotNull(
          appComponent.connectionManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the wifi-awaiting and pending-videos use cases.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_answerRepository
      implements Provider<AnswerRepository> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_answerRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnswerRepository get() {
      return Preconditions.checkNotNull(
          appComponent.answerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also shared by the wifi-awaiting and pending-videos use cases; since it is not cached here,
   * both get the same filter object only if AppComponent returns the same one each time.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_validateMediaSubmissionRequirementsFilter
      implements Provider<ValidateMediaSubmissionRequirementsFilter> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_validateMediaSubmissionRequirementsFilter(
        AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ValidateMediaSubmissionRequirementsFilter get() {
      return Preconditions.checkNotNull(
          appComponent.validateMediaSubmissionRequirementsFilter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
