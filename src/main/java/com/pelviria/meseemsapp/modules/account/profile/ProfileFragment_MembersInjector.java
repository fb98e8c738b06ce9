/*
 * Sets the fragment's presenter field from a Provider: injectMembers takes one instance from
 * presenterProvider.get() on each call and passes it to injectPresenter, which writes it directly
 * into the package-visible field.
 */
package com.pelviria.meseemsapp.modules.account.profile;

import com.pelviria.meseemsapp.modules.account.profile.presenter.AppUserProfileContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<AppUserProfileContract.Actions> presenterProvider;

  public ProfileFragment_MembersInjector(Provider<AppUserProfileContract.Actions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<AppUserProfileContract.Actions> presenterProvider) {
    return new ProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so the field can be set with a ready presenter, bypassing the provider.
   */
  public static void injectPresenter(ProfileFragment instance, AppUserProfileContract.Actions presenter) {
    instance.presenter = presenter;
  }
}
