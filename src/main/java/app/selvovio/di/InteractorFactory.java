/*
 * Builds an AnswerSubmitter by calling the module's provideInteractor with the current values of
 * three providers: a MediaUploadApi, a SchedulerProvider and an AnswerRepository. It caches
 * nothing itself; the component wraps it in DoubleCheck, so there it runs once per component.
 */
package app.selvovio.di;

import repository.AnswerRepository;
import app.media.MediaUploadApi;
import scheduling.SchedulerProvider;
import app.survey.sync.AnswerSubmitter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InteractorFactory implements Provider<AnswerSubmitter> {
  private final SelvoVioModule module;

  private final Provider<MediaUploadApi> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<AnswerRepository> answerRepositoryProvider;

  public InteractorFactory(SelvoVioModule module, Provider<MediaUploadApi> repositoryProvider,
      Provider<SchedulerProvider> schedulerProviderProvider, Provider<AnswerRepository> answerRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.answerRepositoryProvider = answerRepositoryProvider;
  }

  @Override
  public AnswerSubmitter get() {
    // Argument order follows the parameter list: upload repository, scheduler, answer repository;
    // the module reorders them when it constructs MediaAnswerSubmitter.
    return provideInteractor(module, repositoryProvider.get(), schedulerProviderProvider.get(), answerRepositoryProvider.get());
  }

  public static InteractorFactory create(SelvoVioModule module,
      Provider<MediaUploadApi> repositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<AnswerRepository> answerRepositoryProvider) {
    return new InteractorFactory(module, repositoryProvider, schedulerProviderProvider, answerRepositoryProvider);
  }

  public static AnswerSubmitter provideInteractor(SelvoVioModule instance,
      MediaUploadApi repository, SchedulerProvider schedulerProvider, AnswerRepository answerRepository) {
    // A null result from the module raises NullPointerException with this message instead of
    // reaching callers.
    return Preconditions.checkNotNull(instance.provideInteractor(repository, schedulerProvider, answerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
