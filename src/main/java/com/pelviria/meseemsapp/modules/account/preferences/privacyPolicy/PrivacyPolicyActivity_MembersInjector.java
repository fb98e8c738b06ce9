/*
 * Dagger member injector that sets the privacy-policy activity's presenter field. injectMembers
 * asks the provider for an instance on each call, and the static injectPresenter lets a component
 * assign a presenter it already obtained.
 */
package com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy;

import com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.presenter.PrivacyPolicyContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyPolicyActivity_MembersInjector implements MembersInjector<PrivacyPolicyActivity> {
  private final Provider<PrivacyPolicyContract.Actions> presenterProvider;

  public PrivacyPolicyActivity_MembersInjector(Provider<PrivacyPolicyContract.Actions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PrivacyPolicyActivity> create(
      Provider<PrivacyPolicyContract.Actions> presenterProvider) {
    return new PrivacyPolicyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PrivacyPolicyActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PrivacyPolicyActivity instance,
      PrivacyPolicyContract.Actions presenter) {
    // The field is written directly from this class, so presenter must stay non-private and
    // visible within this package.
    instance.presenter = presenter;
  }
}
