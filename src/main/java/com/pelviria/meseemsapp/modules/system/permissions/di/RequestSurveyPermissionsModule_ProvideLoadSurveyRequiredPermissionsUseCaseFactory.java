/*
 * Turns the module's use case method into a Factory. get pulls the schedulers and the repository
 * from their providers and passes them, with the module, to the static
 * provideLoadSurveyRequiredPermissionsUseCase, which calls the module method and rejects a null
 * result. The factory caches nothing itself, and the component wraps it in DoubleCheck to get one
 * use case per component.
 */
package com.pelviria.meseemsapp.modules.system.permissions.di;

import com.pelviria.domain.repositories.survey.SurveyRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.survey.LoadSurveyRequiredPermissionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestSurveyPermissionsModule_ProvideLoadSurveyRequiredPermissionsUseCaseFactory implements Factory<LoadSurveyRequiredPermissionsUseCase> {
  private final RequestSurveyPermissionsModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SurveyRepositoryRx2> surveyRepositoryProvider;

  public RequestSurveyPermissionsModule_ProvideLoadSurveyRequiredPermissionsUseCaseFactory(
      RequestSurveyPermissionsModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SurveyRepositoryRx2> surveyRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
  }

  @Override
  public LoadSurveyRequiredPermissionsUseCase get() {
    // Each call resolves both providers again and lets the module build a new use case.
    return provideLoadSurveyRequiredPermissionsUseCase(module, schedulersProvider.get(), surveyRepositoryProvider.get());
  }

  public static RequestSurveyPermissionsModule_ProvideLoadSurveyRequiredPermissionsUseCaseFactory create(
      RequestSurveyPermissionsModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SurveyRepositoryRx2> surveyRepositoryProvider) {
    // The component calls this static entry point to build the factory it then wraps in
    // DoubleCheck.
    return new RequestSurveyPermissionsModule_ProvideLoadSurveyRequiredPermissionsUseCaseFactory(module, schedulersProvider, surveyRepositoryProvider);
  }

  public static LoadSurveyRequiredPermissionsUseCase provideLoadSurveyRequiredPermissionsUseCase(
      RequestSurveyPermissionsModule instance, ExecutionSchedulersRx2 schedulers,
      SurveyRepositoryRx2 surveyRepositoryRx2) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideLoadSurveyRequiredPermissionsUseCase(schedulers, surveyRepositoryRx2), "Cannot return null from a non-@Nullable @Provides method");
  }
}
