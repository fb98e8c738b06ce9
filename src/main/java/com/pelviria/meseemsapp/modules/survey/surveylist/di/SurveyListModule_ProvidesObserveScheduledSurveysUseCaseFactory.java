/*
 * Supplies ObserveScheduledSurveysUseCase to Dagger by reading a schedulers provider and a
 * SurveyRepository provider, then calling SurveyListModule.providesObserveScheduledSurveysUseCase.
 * Nothing is cached, so each get() resolves both values again and builds a new instance.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist.di;

import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.ObserveScheduledSurveysUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SurveyListModule_ProvidesObserveScheduledSurveysUseCaseFactory implements Factory<ObserveScheduledSurveysUseCase> {
  private final SurveyListModule module;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  /**
   * Stores references only; values are resolved lazily in get().
   */
  public SurveyListModule_ProvidesObserveScheduledSurveysUseCaseFactory(SurveyListModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SurveyRepository> surveyRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
  }

  @Override
  public ObserveScheduledSurveysUseCase get() {
    // Arguments are evaluated left to right: the schedulers first, then the repository.
    return providesObserveScheduledSurveysUseCase(module, schedulersProvider.get(), surveyRepositoryProvider.get());
  }

  public static SurveyListModule_ProvidesObserveScheduledSurveysUseCaseFactory create(
      SurveyListModule module, Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SurveyRepository> surveyRepositoryProvider) {
    return new SurveyListModule_ProvidesObserveScheduledSurveysUseCaseFactory(module, schedulersProvider, surveyRepositoryProvider);
  }

  public static ObserveScheduledSurveysUseCase providesObserveScheduledSurveysUseCase(
      SurveyListModule module, ExecutionSchedulers schedulers,
      SurveyRepository surveyRepository) {
    // A null from the module fails here with a NullPointerException carrying this message, instead
    // of reaching the injection site.
    return Preconditions.checkNotNull(module.providesObserveScheduledSurveysUseCase(schedulers, surveyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
