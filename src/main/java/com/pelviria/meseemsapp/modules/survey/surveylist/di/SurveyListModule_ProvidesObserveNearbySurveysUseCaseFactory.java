/*
 * Supplies ObserveNearbySurveysUseCase to Dagger from a schedulers provider and a
 * ReservableSurveyRepository provider, delegating construction to
 * SurveyListModule.providesObserveNearbySurveysUseCase. Both values are read again on each get(),
 * and nothing is kept between calls, so each call yields a fresh use case.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist.di;

import com.pelviria.domain.repositories.survey.ReservableSurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.ObserveNearbySurveysUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SurveyListModule_ProvidesObserveNearbySurveysUseCaseFactory implements Factory<ObserveNearbySurveysUseCase> {
  /**
   * Needed as the receiver for the module's instance provide method.
   */
  private final SurveyListModule module;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  private final Provider<ReservableSurveyRepository> reservableSurveyRepositoryProvider;

  public SurveyListModule_ProvidesObserveNearbySurveysUseCaseFactory(SurveyListModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<ReservableSurveyRepository> reservableSurveyRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.reservableSurveyRepositoryProvider = reservableSurveyRepositoryProvider;
  }

  @Override
  public ObserveNearbySurveysUseCase get() {
    // The schedulers are fetched before the repository. An exception from the first provider stops
    // the second from being asked.
    return providesObserveNearbySurveysUseCase(module, schedulersProvider.get(), reservableSurveyRepositoryProvider.get());
  }

  public static SurveyListModule_ProvidesObserveNearbySurveysUseCaseFactory create(
      SurveyListModule module, Provider<ExecutionSchedulers> schedulersProvider,
      Provider<ReservableSurveyRepository> reservableSurveyRepositoryProvider) {
    return new SurveyListModule_ProvidesObserveNearbySurveysUseCaseFactory(module, schedulersProvider, reservableSurveyRepositoryProvider);
  }

  public static ObserveNearbySurveysUseCase providesObserveNearbySurveysUseCase(
      SurveyListModule module, ExecutionSchedulers schedulers,
      ReservableSurveyRepository reservableSurveyRepository) {
    // Converts a null result from the module into a NullPointerException with this message, so
    // get() never returns null.
    return Preconditions.checkNotNull(module.providesObserveNearbySurveysUseCase(schedulers, reservableSurveyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
