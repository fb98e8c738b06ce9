/*
 * Injects the points presenter into a PointsFragment by writing its presenter field directly,
 * which relies on that field being reachable from this package. injectMembers asks the provider
 * for a value on every call. The static injectPresenter lets a component assign an instance it
 * already holds.
 */
package com.pelviria.meseemsapp.modules.main.home.points;

import com.pelviria.meseemsapp.modules.main.home.points.presenter.PointsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointsFragment_MembersInjector implements MembersInjector<PointsFragment> {
  private final Provider<PointsContract.Actions> presenterProvider;

  public PointsFragment_MembersInjector(Provider<PointsContract.Actions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PointsFragment> create(Provider<PointsContract.Actions> presenterProvider) {
    return new PointsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PointsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PointsFragment instance, PointsContract.Actions presenter) {
    instance.presenter = presenter;
  }
}
