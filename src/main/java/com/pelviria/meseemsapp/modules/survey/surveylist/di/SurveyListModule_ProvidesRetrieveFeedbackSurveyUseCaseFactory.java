/*
 * Supplies RetrieveFeedbackSurveyUseCase to Dagger by resolving four dependency providers and
 * handing their values to SurveyListModule.providesRetrieveFeedbackSurveyUseCase. get() only
 * fetches the values; the static method calls the module and checks the result for null. No
 * instance is retained, so every get() reads each provider again and returns a new use case.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist.di;

import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.RetrieveFeedbackSurveyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SurveyListModule_ProvidesRetrieveFeedbackSurveyUseCaseFactory implements Factory<RetrieveFeedbackSurveyUseCase> {
  /**
   * Receiver for the module's instance provide method.
   */
  private final SurveyListModule module;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<SurveyApiService> surveyApiServiceProvider;

  /**
   * Only assigns fields; no provider is resolved until get().
   */
  public SurveyListModule_ProvidesRetrieveFeedbackSurveyUseCaseFactory(SurveyListModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<SurveyApiService> surveyApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.surveyApiServiceProvider = surveyApiServiceProvider;
  }

  @Override
  public RetrieveFeedbackSurveyUseCase get() {
    // Values are fetched left to right: schedulers, session, survey, API service. An exception
    // from any provider stops the rest from being asked.
    return providesRetrieveFeedbackSurveyUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get(), surveyRepositoryProvider.get(), surveyApiServiceProvider.get());
  }

  /**
   * Same as the constructor, with identical argument order.
   */
  public static SurveyListModule_ProvidesRetrieveFeedbackSurveyUseCaseFactory create(
      SurveyListModule module, Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<SurveyApiService> surveyApiServiceProvider) {
    return new SurveyListModule_ProvidesRetrieveFeedbackSurveyUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider, surveyRepositoryProvider, surveyApiServiceProvider);
  }

  /**
   * Lets callers that already hold the four values bypass the Provider wrappers. It goes through
   * the same null check as get().
   */
  public static RetrieveFeedbackSurveyUseCase providesRetrieveFeedbackSurveyUseCase(
      SurveyListModule module, ExecutionSchedulers schedulers,
      SessionRepository sessionRepository, SurveyRepository surveyRepository,
      SurveyApiService surveyApiService) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // no caller receives a null use case.
    return Preconditions.checkNotNull(module.providesRetrieveFeedbackSurveyUseCase(schedulers, sessionRepository, surveyRepository, surveyApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
