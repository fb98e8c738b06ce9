/*
 * Puts together the objects for the request-survey-permissions screen. The Builder takes a
 * RequestSurveyPermissionsModule and an AppComponent, both required, and build creates the
 * component, whose initialize step chains providers from the app component into the use case
 * factory and then into the presenter factory. The use case and the presenter are wrapped in
 * DoubleCheck, so one component instance hands out a single presenter, which inject writes into
 * the activity. Schedulers, repository and permission checker are fetched from the AppComponent
 * each time they are needed, and none of them may be null.
 */
package com.pelviria.meseemsapp.modules.system.permissions.di;

import com.pelviria.domain.repositories.survey.SurveyRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.survey.LoadSurveyRequiredPermissionsUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.system.permissions.RequestSurveyPermissionsActivity;
import com.pelviria.meseemsapp.modules.system.permissions.RequestSurveyPermissionsActivity_MembersInjector;
import com.pelviria.meseemsapp.modules.system.permissions.presenter.RequestSurveyPermissionsPresenter;
import com.pelviria.meseemsapp.permissonprovider.PermissionChecker;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerRequestSurveyPermissionsComponent implements RequestSurveyPermissionsComponent {
  private Provider<SurveyRepositoryRx2> surveyRepositoryRx2Provider;

  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<LoadSurveyRequiredPermissionsUseCase> provideLoadSurveyRequiredPermissionsUseCaseProvider;

  private Provider<PermissionChecker> permissionCheckerProvider;

  private Provider<RequestSurveyPermissionsPresenter> provideRequestSurveyPermissionsPresenterProvider;

  private DaggerRequestSurveyPermissionsComponent(
      RequestSurveyPermissionsModule requestSurveyPermissionsModuleParam,
      AppComponent appComponentParam) {
    initialize(requestSurveyPermissionsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final RequestSurveyPermissionsModule requestSurveyPermissionsModuleParam,
      final AppComponent appComponentParam) {
    // Order matters here: each provider must be assigned before it is passed to a factory, and the
    // use case provider must exist before the presenter factory that takes it.
    this.executionSchedulersRx2Provider = new ExecutionSchedulersRx2Provider(appComponentParam);
    this.surveyRepositoryRx2Provider = new SurveyRepositoryRx2Provider(appComponentParam);
    // DoubleCheck caches the first use case it creates, so the presenter and any later request on
    // this component share that one instance.
    this.provideLoadSurveyRequiredPermissionsUseCaseProvider =
        DoubleCheck.provider(
            RequestSurveyPermissionsModule_ProvideLoadSurveyRequiredPermissionsUseCaseFactory.create(
                requestSurveyPermissionsModuleParam,
                executionSchedulersRx2Provider,
                surveyRepositoryRx2Provider));
    this.permissionCheckerProvider = new PermissionCheckerProvider(appComponentParam);
    // The presenter is also created only once for each component, so repeated inject calls on the
    // same component give the same presenter.
    this.provideRequestSurveyPermissionsPresenterProvider =
        DoubleCheck.provider(
            RequestSurveyPermissionsModule_ProvideRequestSurveyPermissionsPresenterFactory.create(
                requestSurveyPermissionsModuleParam,
                provideLoadSurveyRequiredPermissionsUseCaseProvider,
                permissionCheckerProvider));
  }

  @Override
  public void inject(RequestSurveyPermissionsActivity requestSurveyPermissionsActivity) {
    injectRequestSurveyPermissionsActivity(requestSurveyPermissionsActivity);
  }

  private RequestSurveyPermissionsActivity injectRequestSurveyPermissionsActivity(
      RequestSurveyPermissionsActivity instance) {
    // Calls the static injector directly with the cached presenter, without building a
    // MembersInjector.
    RequestSurveyPermissionsActivity_MembersInjector.injectPresenter(
        instance, provideRequestSurveyPermissionsPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private RequestSurveyPermissionsModule requestSurveyPermissionsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * checkNotNull throws on null, so a null module fails here and not later in build.
     */
    public Builder requestSurveyPermissionsModule(
        RequestSurveyPermissionsModule requestSurveyPermissionsModule) {
      this.requestSurveyPermissionsModule = Preconditions.checkNotNull(requestSurveyPermissionsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws if either setter was never called, which makes both the module and the app component
     * required.
     */
    public RequestSurveyPermissionsComponent build() {
      Preconditions.checkBuilderRequirement(requestSurveyPermissionsModule, RequestSurveyPermissionsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRequestSurveyPermissionsComponent(requestSurveyPermissionsModule, appComponent);
    }
  }

  /**
   * Wraps an AppComponent method as a Provider with no caching, so each get calls
   * executionSchedulersRx2 again.
   */
  private static class ExecutionSchedulersRx2Provider implements Provider<ExecutionSchedulersRx2> {
    private final AppComponent appComponent;

    ExecutionSchedulersRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulersRx2 get() {
      // Throws a NullPointerException with this message if the app component returns null.
      return Preconditions.checkNotNull(appComponent.executionSchedulersRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the schedulers provider, each get asks the app component for the permission checker
   * again.
   */
  private static class PermissionCheckerProvider implements Provider<PermissionChecker> {
    private final AppComponent appComponent;

    PermissionCheckerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PermissionChecker get() {
      return Preconditions.checkNotNull(appComponent.permissionChecker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like the schedulers provider, each get asks the app component for the survey repository again.
   */
  private static class SurveyRepositoryRx2Provider implements Provider<SurveyRepositoryRx2> {
    private final AppComponent appComponent;

    SurveyRepositoryRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SurveyRepositoryRx2 get() {
      return Preconditions.checkNotNull(appComponent.surveyRepositoryRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
