/*
 * Supplies RequestSurveyPermissionsActivity with its PermissionPresenter. The Builder takes the
 * screen's module and the AppComponent, and inject writes the presenter into the activity's
 * presenter field. The presenter is built on the first inject and reused by later injects into the
 * same component.
 */
package permissioninjection;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.system.permissions.RequestSurveyPermissionsActivity;

import app.permission.PermissionPresenter;
import dagger.internal.Preconditions;

/**
 * Component of the survey permission screen, in the form Dagger generates: one presenter per
 * component, built from the module with the application context that AppComponent gives.
 */
public final class RequestSurveyPermissionsComponent {
  private final RequestSurveyPermissionsModule requestSurveyPermissionsModule;

  private final AppComponent appComponent;

  /**
   * Null until getPermissionPresenter first runs; from then on the cached presenter is returned.
   */
  private PermissionPresenter permissionPresenter;

  private RequestSurveyPermissionsComponent(
      RequestSurveyPermissionsModule requestSurveyPermissionsModuleParam,
      AppComponent appComponentParam) {
    this.requestSurveyPermissionsModule = requestSurveyPermissionsModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private PermissionPresenter getPermissionPresenter() {
    if (permissionPresenter == null) {
      // The context comes from AppComponent. A null context or a null presenter throws
      // NullPointerException with the given message, and in that case nothing is cached.
      permissionPresenter = Preconditions.checkNotNull(
          requestSurveyPermissionsModule.providePermissionPresenter(
              Preconditions.checkNotNull(appComponent.applicationContext(), "Cannot return null from a non-@Nullable component method")),
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return permissionPresenter;
  }

  public void inject(RequestSurveyPermissionsActivity activity) {
    activity.presenter = getPermissionPresenter();
  }

  public static final class Builder {
    private RequestSurveyPermissionsModule requestSurveyPermissionsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder requestSurveyPermissionsModule(
        RequestSurveyPermissionsModule requestSurveyPermissionsModule) {
      // A null argument is rejected here with NullPointerException, so build only checks for a
      // setter that was never called.
      this.requestSurveyPermissionsModule = Preconditions.checkNotNull(requestSurveyPermissionsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RequestSurveyPermissionsComponent build() {
      // Both parts are required, and a missing one makes build throw IllegalStateException before
      // any presenter exists.
      Preconditions.checkBuilderRequirement(requestSurveyPermissionsModule, RequestSurveyPermissionsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new RequestSurveyPermissionsComponent(requestSurveyPermissionsModule, appComponent);
    }
  }
}
