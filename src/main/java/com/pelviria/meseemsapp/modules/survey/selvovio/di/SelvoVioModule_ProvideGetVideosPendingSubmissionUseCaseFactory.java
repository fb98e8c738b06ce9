/*
 * Produces the pending-videos use case by resolving five dependency providers and handing the
 * values to SelvoVioModule. The component creates one instance through create and wraps it in
 * DoubleCheck, so get() here runs at most once per component. The factory itself caches nothing
 * and would build a new use case on each direct get(). The static proxy is where the result is
 * checked for null.
 */
package com.pelviria.meseemsapp.modules.survey.selvovio.di;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.answer.GetVideosPendingSubmissionUseCase;
import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelvoVioModule_ProvideGetVideosPendingSubmissionUseCaseFactory
    implements Factory<GetVideosPendingSubmissionUseCase> {
  /**
   * The module whose provider method actually builds the use case.
   */
  private final SelvoVioModule module;

  private final Provider<ExecutionSchedulers> executionSchedulerProvider;

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AnswerRepository> answerRepositoryProvider;

  private final Provider<ValidateMediaSubmissionRequirementsFilter>
      mediaSubmissionRequirementsFilterProvider;

  /**
   * Stores providers, not values, so nothing is resolved until get() runs.
   */
  public SelvoVioModule_ProvideGetVideosPendingSubmissionUseCaseFactory(
      SelvoVioModule module,
      Provider<ExecutionSchedulers> executionSchedulerProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AnswerRepository> answerRepositoryProvider,
      Provider<ValidateMediaSubmissionRequirementsFilter> mediaSubmissionRequirementsFilterProvider) {
    this.module = module;
    this.executionSchedulerProvider = executionSchedulerProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.answerRepositoryProvider = answerRepositoryProvider;
    this.mediaSubmissionRequirementsFilterProvider = mediaSubmissionRequirementsFilterProvider;
  }

  @Override
  public GetVideosPendingSubmissionUseCase get() {
    // Each call resolves all five providers in argument order and then builds. An exception from
    // any provider stops the build before the module method runs.
    return provideGetVideosPendingSubmissionUseCase(
        module,
        executionSchedulerProvider.get(),
        surveyRepositoryProvider.get(),
        sessionRepositoryProvider.get(),
        answerRepositoryProvider.get(),
        mediaSubmissionRequirementsFilterProvider.get());
  }

  public static SelvoVioModule_ProvideGetVideosPendingSubmissionUseCaseFactory
      create(
          SelvoVioModule module,
          Provider<ExecutionSchedulers> executionSchedulerProvider,
          Provider<SurveyRepository> surveyRepositoryProvider,
          Provider<SessionRepository> sessionRepositoryProvider,
          Provider<AnswerRepository> answerRepositoryProvider,
          Provider<ValidateMediaSubmissionRequirementsFilter>
              mediaSubmissionRequirementsFilterProvider) {
    // Equivalent to the constructor; the component uses it when wiring the graph.
    return new SelvoVioModule_ProvideGetVideosPendingSubmissionUseCaseFactory(
        module,
        executionSchedulerProvider,
        surveyRepositoryProvider,
        sessionRepositoryProvider,
        answerRepositoryProvider,
        mediaSubmissionRequirementsFilterProvider);
  }

  /**
   * Proxies {@link SelvoVioModule#provideGetVideosPendingSubmissionUseCase(ExecutionSchedulers,
   * SurveyRepository, SessionRepository, AnswerRepository, ValidateMediaSubmissionRequirementsFilter)}.
   */
  public static GetVideosPendingSubmissionUseCase
      provideGetVideosPendingSubmissionUseCase(
          SelvoVioModule instance,
          ExecutionSchedulers executionSchedulers,
          SurveyRepository surveyRepository,
          SessionRepository sessionRepository,
          AnswerRepository answerRepository,
          ValidateMediaSubmissionRequirementsFilter mediaSubmissionRequirementsFilter) {
    // A null from the module method becomes a NullPointerException with the message below, so
    // callers of get() never receive null.
    return Preconditions.checkNotNull(
        instance.provideGetVideosPendingSubmissionUseCase(
            executionSchedulers,
            surveyRepository,
            sessionRepository,
            answerRepository,
            mediaSubmissionRequirementsFilter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
