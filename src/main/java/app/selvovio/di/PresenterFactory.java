/*
 * Turns five providers into the arguments of SelvoVioModule.providePresenter, which yields the
 * VideoSubmitter that the screen's view later receives. The component supplies all five from
 * AppComponent-backed wrappers, so each get() here asks the AppComponent five times.
 */
package app.selvovio.di;

import repository.AnswerRepository;
import repository.SurveyRepository;
import processing.AnswerProcessor;
import scheduling.SchedulerProvider;
import account.SettingsStore;
import app.survey.sync.VideoSubmitter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provider that calls SelvoVioModule.providePresenter with freshly fetched dependencies on
 * every get(). It keeps nothing between calls; the component adds the DoubleCheck wrapper around
 * it.
 */
public final class PresenterFactory implements Provider<VideoSubmitter> {
  private final SelvoVioModule module;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<SettingsStore> settingsStoreProvider;

  private final Provider<AnswerRepository> answerRepositoryProvider;

  private final Provider<AnswerProcessor> answerProcessorProvider;

  /**
   * Stores the providers unresolved; nothing is requested until get().
   */
  public PresenterFactory(SelvoVioModule module, Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<SurveyRepository> surveyRepositoryProvider, Provider<SettingsStore> settingsStoreProvider,
      Provider<AnswerRepository> answerRepositoryProvider, Provider<AnswerProcessor> answerProcessorProvider) {
    this.module = module;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.answerRepositoryProvider = answerRepositoryProvider;
    this.answerProcessorProvider = answerProcessorProvider;
  }

  @Override
  public VideoSubmitter get() {
    // Resolves every dependency at call time in parameter order, scheduler first; if any wrapper's
    // AppComponent getter returns null, its NullPointerException stops the build before the module
    // is reached.
    return providePresenter(module, schedulerProviderProvider.get(), surveyRepositoryProvider.get(), settingsStoreProvider.get(), answerRepositoryProvider.get(), answerProcessorProvider.get());
  }

  /**
   * Static factory used by the component; it does the same as the constructor.
   */
  public static PresenterFactory create(SelvoVioModule module,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<SettingsStore> settingsStoreProvider, Provider<AnswerRepository> answerRepositoryProvider,
      Provider<AnswerProcessor> answerProcessorProvider) {
    return new PresenterFactory(module, schedulerProviderProvider, surveyRepositoryProvider, settingsStoreProvider, answerRepositoryProvider, answerProcessorProvider);
  }

  public static VideoSubmitter providePresenter(SelvoVioModule instance,
      SchedulerProvider schedulerProvider, SurveyRepository surveyRepository, SettingsStore settingsStore,
      AnswerRepository answerRepository, AnswerProcessor answerProcessor) {
    // Static, so it can also be called with ready values; returns the module's SelvoVioUseCase, or
    // throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePresenter(schedulerProvider, surveyRepository, settingsStore, answerRepository, answerProcessor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
