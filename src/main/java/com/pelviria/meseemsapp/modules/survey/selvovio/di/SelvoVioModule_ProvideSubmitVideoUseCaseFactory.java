/*
 * Produces the submit-video use case from the submitter job, execution schedulers and answer
 * repository via SelvoVioModule, with the result checked for null in the static proxy. The
 * component wraps it in DoubleCheck; this class caches nothing itself.
 */
package com.pelviria.meseemsapp.modules.survey.selvovio.di;

import com.pelviria.domain.medias.VideoSubmitterJob;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.answer.SubmitVideoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelvoVioModule_ProvideSubmitVideoUseCaseFactory
    implements Factory<SubmitVideoUseCase> {
  private final SelvoVioModule module;

  private final Provider<VideoSubmitterJob> videoSubmitterJobProvider;

  private final Provider<ExecutionSchedulers> executionSchedulersProvider;

  private final Provider<AnswerRepository> answerRepositoryProvider;

  /**
   * The parameter order here, job first, mirrors the module method, not the implementation's
   * constructor.
   */
  public SelvoVioModule_ProvideSubmitVideoUseCaseFactory(
      SelvoVioModule module,
      Provider<VideoSubmitterJob> videoSubmitterJobProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider,
      Provider<AnswerRepository> answerRepositoryProvider) {
    this.module = module;
    this.videoSubmitterJobProvider = videoSubmitterJobProvider;
    this.executionSchedulersProvider = executionSchedulersProvider;
    this.answerRepositoryProvider = answerRepositoryProvider;
  }

  @Override
  public SubmitVideoUseCase get() {
    // The job is resolved first. In the component its provider is itself DoubleCheck-wrapped, so
    // the job is built on first use and reused afterwards.
    return provideSubmitVideoUseCase(
        module,
        videoSubmitterJobProvider.get(),
        executionSchedulersProvider.get(),
        answerRepositoryProvider.get());
  }

  public static SelvoVioModule_ProvideSubmitVideoUseCaseFactory create(
      SelvoVioModule module,
      Provider<VideoSubmitterJob> videoSubmitterJobProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider,
      Provider<AnswerRepository> answerRepositoryProvider) {
    // Same as the constructor; the component calls this when wiring.
    return new SelvoVioModule_ProvideSubmitVideoUseCaseFactory(
        module, videoSubmitterJobProvider, executionSchedulersProvider, answerRepositoryProvider);
  }

  /**
   * Proxies {@link SelvoVioModule#provideSubmitVideoUseCase(VideoSubmitterJob, ExecutionSchedulers,
   * AnswerRepository)}.
   */
  public static SubmitVideoUseCase provideSubmitVideoUseCase(
      SelvoVioModule instance,
      VideoSubmitterJob videoSubmitterJob,
      ExecutionSchedulers executionSchedulers,
      AnswerRepository answerRepository) {
    // Turns a null from the module into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideSubmitVideoUseCase(videoSubmitterJob, executionSchedulers, answerRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
