/*
 * Dagger members injector for MainActivity: injectMembers takes a presenter from the provider on
 * each call and writes it straight into the activity's package-private presenter field, which
 * requires this same package.
 */
package com.pelviria.meseemsapp.modules.main.main;

import com.pelviria.meseemsapp.modules.main.main.presenter.MainActivityContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainActivityContract.Actions> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainActivityContract.Actions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainActivityContract.Actions> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a component can assign a presenter it already holds without going through the
   * provider.
   */
  public static void injectPresenter(
      MainActivity instance, MainActivityContract.Actions presenter) {
    instance.presenter = presenter;
  }
}
