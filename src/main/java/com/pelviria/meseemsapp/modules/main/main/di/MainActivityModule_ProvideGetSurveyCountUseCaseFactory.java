/*
 * Supplies ObserveSurveyCountUseCase to the component by resolving the schedulers and survey
 * repository providers and passing them to the module's provider method. Through a static helper,
 * that call throws rather than return null.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.repositories.survey.SurveyRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.main.ObserveSurveyCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideGetSurveyCountUseCaseFactory implements Factory<ObserveSurveyCountUseCase> {
  /**
   * Kept so that get calls the provider method on the module instance the component was built
   * with.
   */
  private final MainActivityModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SurveyRepositoryRx2> surveyRepositoryProvider;

  public MainActivityModule_ProvideGetSurveyCountUseCaseFactory(MainActivityModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SurveyRepositoryRx2> surveyRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
  }

  @Override
  public ObserveSurveyCountUseCase get() {
    // Each call gets fresh values from both providers and returns a newly built use case; no
    // instance is cached here.
    return provideGetSurveyCountUseCase(module, schedulersProvider.get(), surveyRepositoryProvider.get());
  }

  public static MainActivityModule_ProvideGetSurveyCountUseCaseFactory create(
      MainActivityModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SurveyRepositoryRx2> surveyRepositoryProvider) {
    return new MainActivityModule_ProvideGetSurveyCountUseCaseFactory(module, schedulersProvider, surveyRepositoryProvider);
  }

  public static ObserveSurveyCountUseCase provideGetSurveyCountUseCase(MainActivityModule instance,
      ExecutionSchedulersRx2 executionSchedulers, SurveyRepositoryRx2 surveyRepository) {
    return Preconditions.checkNotNull(instance.provideGetSurveyCountUseCase(executionSchedulers, surveyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
