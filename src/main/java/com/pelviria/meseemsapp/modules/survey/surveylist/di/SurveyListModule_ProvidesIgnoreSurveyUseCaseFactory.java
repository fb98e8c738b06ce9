/*
 * Supplies IgnoreSurveyUseCase to Dagger by reading four dependency providers and passing their
 * values to SurveyListModule.providesIgnoreSurveyUseCase. get() only fetches each value; the
 * static method does the module call and the null check. No instance is kept, so every get() asks
 * each provider again and builds a new use case.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist.di;

import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.IgnoreSurveyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SurveyListModule_ProvidesIgnoreSurveyUseCaseFactory implements Factory<IgnoreSurveyUseCase> {
  /**
   * Kept because providesIgnoreSurveyUseCase is an instance method of the module and needs a
   * receiver.
   */
  private final SurveyListModule module;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private final Provider<SurveyApiService> surveyApiServiceProvider;

  /**
   * Only stores the references; no provider is asked for a value until get().
   */
  public SurveyListModule_ProvidesIgnoreSurveyUseCaseFactory(SurveyListModule module,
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
  public IgnoreSurveyUseCase get() {
    // Java evaluates arguments left to right, so the providers are asked in this order:
    // schedulers, session, survey, API. If one throws, the later ones are never called.
    return providesIgnoreSurveyUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get(), surveyRepositoryProvider.get(), surveyApiServiceProvider.get());
  }

  public static SurveyListModule_ProvidesIgnoreSurveyUseCaseFactory create(SurveyListModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SurveyRepository> surveyRepositoryProvider,
      Provider<SurveyApiService> surveyApiServiceProvider) {
    return new SurveyListModule_ProvidesIgnoreSurveyUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider, surveyRepositoryProvider, surveyApiServiceProvider);
  }

  /**
   * Usable directly by callers that already hold the four values. A null from the module makes
   * checkNotNull throw a NullPointerException with this message, so null never reaches an
   * injection site.
   */
  public static IgnoreSurveyUseCase providesIgnoreSurveyUseCase(SurveyListModule module,
      ExecutionSchedulers schedulers, SessionRepository sessionRepository,
      SurveyRepository surveyRepository, SurveyApiService surveyApiService) {
    return Preconditions.checkNotNull(module.providesIgnoreSurveyUseCase(schedulers, sessionRepository, surveyRepository, surveyApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
