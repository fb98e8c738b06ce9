/*
 * Adapts RouterModule's provider method to Dagger's Factory interface. get delegates to the static
 * provideRouterPresenter, which calls the module and throws on a null result. Each get builds a
 * new presenter, and only the DoubleCheck wrapper added by the component caches one.
 */
package com.pelviria.meseemsapp.modules.routing.router.di;

import com.pelviria.meseemsapp.modules.routing.router.presenter.RouterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterModule_ProvideRouterPresenterFactory
    implements Factory<RouterContract.Actions> {
  private final RouterModule module;

  public RouterModule_ProvideRouterPresenterFactory(RouterModule module) {
    this.module = module;
  }

  @Override
  public RouterContract.Actions get() {
    return provideRouterPresenter(module);
  }

  public static RouterModule_ProvideRouterPresenterFactory create(RouterModule module) {
    return new RouterModule_ProvideRouterPresenterFactory(module);
  }

  public static RouterContract.Actions provideRouterPresenter(RouterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRouterPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
