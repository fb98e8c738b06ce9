/*
 * Builds the object graph behind one SelvoVioActivity injection. The builder checks that a module
 * and an AppComponent are set, initialize() wires providers in dependency order, and inject()
 * pulls the view from the end of that chain. Shared services are fetched from the AppComponent on
 * every request. The four module-made objects are each created once per component and then reused,
 * so every inject on the same component receives the same view.
 */
package app.selvovio.di;

import android.content.Context;

import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioActivity;

import repository.AnswerRepository;
import repository.SurveyRepository;
import app.di3.AppComponent;
import app.media.MediaUploadApi;
import processing.AnswerProcessor;
import scheduling.SchedulerProvider;
import account.SettingsStore;
import app.survey.sync.AnswerSubmitter;
import app.survey.sync.VideoSubmitter;
import app.selvovio.SelvoVioPresenterView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the video submission screen. AppComponent supplies the shared services,
 * SelvoVioModule builds the screen objects, and inject() hands the finished view to the
 * activity.
 */
public final class DaggerSelvoVioComponent implements SelvoVioComponent {
  private Provider<Context> contextProvider;

  private Provider<SchedulerProvider> schedulerProviderProvider;

  private Provider<SurveyRepository> surveyRepositoryProvider;

  private Provider<SettingsStore> settingsStoreProvider;

  private Provider<AnswerRepository> answerRepositoryProvider;

  private Provider<AnswerProcessor> answerProcessorProvider;

  /**
   * Memoized: the first get() builds the VideoSubmitter through the module, and later calls return
   * that same object.
   */
  private Provider<VideoSubmitter> presenterProvider;

  private Provider<SurveyApiService> surveyApiServiceProvider;

  /**
   * Memoized MediaUploadApi, passed in as the first input of the interactor.
   */
  private Provider<MediaUploadApi> repositoryProvider;

  private Provider<AnswerSubmitter> interactorProvider;

  /**
   * Memoized end of the chain; inject() reads only this provider.
   */
  private Provider<SelvoVioPresenterView> viewProvider;

  private DaggerSelvoVioComponent(SelvoVioModule selvoVioModuleParam,
      AppComponent appComponentParam) {

    initialize(selvoVioModuleParam, appComponentParam);
  }

  public static SelvoVioComponentBuilder builder() {
    return new SelvoVioComponentBuilder();
  }

  private void initialize(final SelvoVioModule selvoVioModuleParam,
      final AppComponent appComponentParam) {
    // The seven AppComponent-backed wrappers must exist before the factories below capture them,
    // since each factory stores the reference it is given at creation.
    this.contextProvider = new ContextProvider(appComponentParam);
    this.schedulerProviderProvider = new SchedulerProviderProvider(appComponentParam);
    this.surveyRepositoryProvider = new SurveyRepositoryProvider(appComponentParam);
    this.settingsStoreProvider = new SettingsStoreProvider(appComponentParam);
    this.answerRepositoryProvider = new AnswerRepositoryProvider(appComponentParam);
    this.answerProcessorProvider = new AnswerProcessorProvider(appComponentParam);
    // Order matters: each factory receives the provider fields as they stand now, so a field still
    // null here would be stored as null and fail on the first get(). The presenter is wired early
    // because the view factory at the end takes it.
    this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(selvoVioModuleParam, schedulerProviderProvider, surveyRepositoryProvider, settingsStoreProvider, answerRepositoryProvider, answerProcessorProvider));
    this.surveyApiServiceProvider = new SurveyApiServiceProvider(appComponentParam);
    // Needs contextProvider and surveyApiServiceProvider, both assigned above; its memoized result
    // goes into the interactor factory on the next line.
    this.repositoryProvider = DoubleCheck.provider(RepositoryFactory.create(selvoVioModuleParam, contextProvider, surveyApiServiceProvider));
    this.interactorProvider = DoubleCheck.provider(InteractorFactory.create(selvoVioModuleParam, repositoryProvider, schedulerProviderProvider, answerRepositoryProvider));
    // Last because it consumes presenterProvider and interactorProvider; its first get() builds
    // the presenter, then the upload repository, then the interactor.
    this.viewProvider = DoubleCheck.provider(ViewFactory.create(selvoVioModuleParam, contextProvider, presenterProvider, interactorProvider, settingsStoreProvider));
  }

  @Override
  public void inject(SelvoVioActivity selvoVioActivity) {
    injectActivity(selvoVioActivity);
  }

  private SelvoVioActivity injectActivity(SelvoVioActivity instance) {
    // Passes the memoized view to the static injectComponent of app.selvovio.SelvoVioModule, a
    // different class from the module in this package; a second inject hands over the same view
    // object.
    app.selvovio.SelvoVioModule.injectComponent(instance, viewProvider.get());
    return instance;
  }

  public static final class SelvoVioComponentBuilder {
    private SelvoVioModule selvoVioModule;

    private AppComponent dependencies;

    private SelvoVioComponentBuilder() {
    }

    public SelvoVioComponentBuilder setDependencies(AppComponent dep) {
      // Preconditions.checkNotNull throws NullPointerException at once on null, so a bad argument
      // fails at the setter rather than at build().
      this.dependencies = Preconditions.checkNotNull(dep);
      return this;
    }

    public SelvoVioComponentBuilder setModule(SelvoVioModule module) {
      this.selvoVioModule = Preconditions.checkNotNull(module);
      return this;
    }

    public SelvoVioComponent build() {
      // Each check throws IllegalStateException naming the missing class if its setter was never
      // called; the module is checked first.
      Preconditions.checkBuilderRequirement(selvoVioModule, SelvoVioModule.class);
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      return new DaggerSelvoVioComponent(selvoVioModule, dependencies);
    }
  }

  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      // Every wrapper class below follows this pattern: ask the AppComponent on each get(), and
      // throw NullPointerException with this message if it answers null.
      return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulerProviderProvider implements Provider<SchedulerProvider> {
    private final AppComponent appComponent;

    SchedulerProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(appComponent.getSchedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SurveyRepositoryProvider implements Provider<SurveyRepository> {
    private final AppComponent appComponent;

    SurveyRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SurveyRepository get() {
      return Preconditions.checkNotNull(appComponent.getSurveyRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SettingsStoreProvider implements Provider<SettingsStore> {
    private final AppComponent appComponent;

    SettingsStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SettingsStore get() {
      return Preconditions.checkNotNull(appComponent.getSettingsStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnswerRepositoryProvider implements Provider<AnswerRepository> {
    private final AppComponent appComponent;

    AnswerRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnswerRepository get() {
      return Preconditions.checkNotNull(appComponent.getAnswerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AnswerProcessorProvider implements Provider<AnswerProcessor> {
    private final AppComponent appComponent;

    AnswerProcessorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnswerProcessor get() {
      return Preconditions.checkNotNull(appComponent.getAnswerProcessor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SurveyApiServiceProvider implements Provider<SurveyApiService> {
    private final AppComponent appComponent;

    SurveyApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SurveyApiService get() {
      return Preconditions.checkNotNull(appComponent.getSurveyApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
