/*
 * Fills the presenter field of a RequestSurveyPermissionsActivity. injectMembers pulls one
 * presenter from the held provider and passes it to the static injectPresenter, which the
 * component can also call directly with a presenter it already holds.
 */
package com.pelviria.meseemsapp.modules.system.permissions;

import com.pelviria.meseemsapp.modules.system.permissions.presenter.RequestSurveyPermissionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestSurveyPermissionsActivity_MembersInjector implements MembersInjector<RequestSurveyPermissionsActivity> {
  private final Provider<RequestSurveyPermissionsPresenter> presenterProvider;

  public RequestSurveyPermissionsActivity_MembersInjector(
      Provider<RequestSurveyPermissionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RequestSurveyPermissionsActivity> create(
      Provider<RequestSurveyPermissionsPresenter> presenterProvider) {
    return new RequestSurveyPermissionsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RequestSurveyPermissionsActivity instance) {
    // Each call asks the provider again, so whether the same presenter comes back depends on the
    // provider, such as a DoubleCheck wrapper.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RequestSurveyPermissionsActivity instance,
      RequestSurveyPermissionsPresenter presenter) {
    // This is a direct field write, so the activity's presenter field must not be private.
    instance.presenter = presenter;
  }
}
