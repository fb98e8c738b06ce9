/*
 * Supplies ObserveSurveysAwaitingWifiForSubmissionUseCase to Dagger from six dependency providers:
 * connection manager, survey and answer repositories, media-requirements filter, session
 * repository and schedulers. get() reads each provider in that order and passes the values to the
 * static method. The static method calls
 * SurveyListModule.providesObserveSurveysAwaitingWifiForSubmissionUseCase and rejects a null
 * result. No instance is stored, so each get() resolves all six values again and constructs a new
 * use case.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist.di;

import com.pelviria.domain.networking.ConnectionManager;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.ObserveSurveysAwaitingWifiForSubmissionUseCase;
import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SurveyListModule_ProvidesObserveSurveysAwaitingWifiForSubmissionUseCaseFactory implements Factory<ObserveSurveysAwaitingWifiForSubmissionUseCase> {
  /**
   * Needed because the provide method is an instance method of the module.
   */
  private final SurveyListModule module;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<AnswerRepository> answerRepositoryProvider;

  /**
   * Provider of the ValidateMediaSubmissionRequirementsFilter passed fourth to the module. Its
   * name drops the Filter suffix that the module parameter uses.
   */
  private final Provider<ValidateMediaSubmissionRequirementsFilter> validateMediaSubmissionRequirementsProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Last in every parameter list here, matching the module method and the use case constructor,
   * where the schedulers follow the session repository.
   */
  private final Provider<ExecutionSchedulers> executionSchedulersProvider;

  /**
   * Only stores the seven references; no provider is asked for a value until get().
   */
  public SurveyListModule_ProvidesObserveSurveysAwaitingWifiForSubmissionUseCaseFactory(
      SurveyListModule module, Provider<ConnectionManager> connectionManagerProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<AnswerRepository> answerRepositoryProvider,
      Provider<ValidateMediaSubmissionRequirementsFilter> validateMediaSubmissionRequirementsProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider) {
    this.module = module;
    this.connectionManagerProvider = connectionManagerProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.answerRepositoryProvider = answerRepositoryProvider;
    this.validateMediaSubmissionRequirementsProvider = validateMediaSubmissionRequirementsProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.executionSchedulersProvider = executionSchedulersProvider;
  }

  @Override
  public ObserveSurveysAwaitingWifiForSubmissionUseCase get() {
    // The six providers are asked left to right in declaration order. If any one throws, the ones
    // after it are never called and no use case is built.
    return providesObserveSurveysAwaitingWifiForSubmissionUseCase(module, connectionManagerProvider.get(), surveyRepositoryProvider.get(), answerRepositoryProvider.get(), validateMediaSubmissionRequirementsProvider.get(), sessionRepositoryProvider.get(), executionSchedulersProvider.get());
  }

  /**
   * Same as calling the constructor, with the arguments in the same order.
   */
  public static SurveyListModule_ProvidesObserveSurveysAwaitingWifiForSubmissionUseCaseFactory create(
      SurveyListModule module, Provider<ConnectionManager> connectionManagerProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<AnswerRepository> answerRepositoryProvider,
      Provider<ValidateMediaSubmissionRequirementsFilter> validateMediaSubmissionRequirementsProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<ExecutionSchedulers> executionSchedulersProvider) {
    return new SurveyListModule_ProvidesObserveSurveysAwaitingWifiForSubmissionUseCaseFactory(module, connectionManagerProvider, surveyRepositoryProvider, answerRepositoryProvider, validateMediaSubmissionRequirementsProvider, sessionRepositoryProvider, executionSchedulersProvider);
  }

  /**
   * Lets callers that already hold all six values skip the Provider wrappers. It uses the same
   * module call and null check as get().
   */
  public static ObserveSurveysAwaitingWifiForSubmissionUseCase providesObserveSurveysAwaitingWifiForSubmissionUseCase(
      SurveyListModule module, ConnectionManager connectionManager,
      SurveyRepository surveyRepository, AnswerRepository answerRepository,
      ValidateMediaSubmissionRequirementsFilter validateMediaSubmissionRequirementsFilter,
      SessionRepository sessionRepository, ExecutionSchedulers executionSchedulers) {
    // A null from the module triggers a NullPointerException with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(module.providesObserveSurveysAwaitingWifiForSubmissionUseCase(connectionManager, surveyRepository, answerRepository, validateMediaSubmissionRequirementsFilter, sessionRepository, executionSchedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
