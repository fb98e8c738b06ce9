/*
 * Holds a provider for the router presenter and writes its value into a RouterActivity when
 * injectMembers runs. The provider is kept from construction and asked only at injection time.
 */
package com.pelviria.meseemsapp.modules.routing.router;

import com.pelviria.meseemsapp.modules.routing.router.presenter.RouterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouterActivity_MembersInjector implements MembersInjector<RouterActivity> {
  private final Provider<RouterContract.Actions> presenterProvider;

  public RouterActivity_MembersInjector(Provider<RouterContract.Actions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RouterActivity> create(
      Provider<RouterContract.Actions> presenterProvider) {
    return new RouterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RouterActivity instance) {
    // One get per injected activity; the value goes through the static setter below.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set the field without building an
   * injector. It can assign the field directly because presenter is package-private and this class
   * is in the same package.
   */
  public static void injectPresenter(RouterActivity instance, RouterContract.Actions presenter) {
    instance.presenter = presenter;
  }
}
