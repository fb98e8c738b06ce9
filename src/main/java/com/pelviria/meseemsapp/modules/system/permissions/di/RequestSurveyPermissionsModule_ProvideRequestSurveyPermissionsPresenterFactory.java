/*
 * Supplies RequestSurveyPermissionsPresenter instances to Dagger's object graph by delegating to
 * RequestSurveyPermissionsModule. The instance path fetches the use case and the permission
 * checker from their providers on every get and hands them to the module. The static path lets
 * callers pass ready dependencies. Both paths end in the same null check, so a module method that
 * returns null fails at injection time rather than later.
 */
package com.pelviria.meseemsapp.modules.system.permissions.di;

import com.pelviria.domain.usecases.survey.LoadSurveyRequiredPermissionsUseCase;
import com.pelviria.meseemsapp.modules.system.permissions.presenter.RequestSurveyPermissionsPresenter;
import com.pelviria.meseemsapp.permissonprovider.PermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestSurveyPermissionsModule_ProvideRequestSurveyPermissionsPresenterFactory implements Factory<RequestSurveyPermissionsPresenter> {
  /**
   * Kept because the provides method is an instance method on the module.
   */
  private final RequestSurveyPermissionsModule module;

  private final Provider<LoadSurveyRequiredPermissionsUseCase> loadSurveyRequiredPermissionsUseCaseProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  public RequestSurveyPermissionsModule_ProvideRequestSurveyPermissionsPresenterFactory(
      RequestSurveyPermissionsModule module,
      Provider<LoadSurveyRequiredPermissionsUseCase> loadSurveyRequiredPermissionsUseCaseProvider,
      Provider<PermissionChecker> permissionCheckerProvider) {
    this.module = module;
    this.loadSurveyRequiredPermissionsUseCaseProvider = loadSurveyRequiredPermissionsUseCaseProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  @Override
  public RequestSurveyPermissionsPresenter get() {
    // The providers are asked on every call, so each presenter receives whatever instances those
    // providers hand out at that moment.
    return provideRequestSurveyPermissionsPresenter(module, loadSurveyRequiredPermissionsUseCaseProvider.get(), permissionCheckerProvider.get());
  }

  public static RequestSurveyPermissionsModule_ProvideRequestSurveyPermissionsPresenterFactory create(
      RequestSurveyPermissionsModule module,
      Provider<LoadSurveyRequiredPermissionsUseCase> loadSurveyRequiredPermissionsUseCaseProvider,
      Provider<PermissionChecker> permissionCheckerProvider) {
    return new RequestSurveyPermissionsModule_ProvideRequestSurveyPermissionsPresenterFactory(module, loadSurveyRequiredPermissionsUseCaseProvider, permissionCheckerProvider);
  }

  public static RequestSurveyPermissionsPresenter provideRequestSurveyPermissionsPresenter(
      RequestSurveyPermissionsModule instance,
      LoadSurveyRequiredPermissionsUseCase loadSurveyRequiredPermissionsUseCase,
      PermissionChecker permissionChecker) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null.
    return Preconditions.checkNotNull(instance.provideRequestSurveyPermissionsPresenter(loadSurveyRequiredPermissionsUseCase, permissionChecker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
