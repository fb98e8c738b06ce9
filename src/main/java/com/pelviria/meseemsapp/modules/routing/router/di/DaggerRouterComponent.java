/*
 * Builds the injector for the router screen. The Builder takes a RouterModule and an AppComponent
 * and rejects null or missing ones; the component then wraps the module's presenter factory in a
 * caching provider. inject gives that presenter to a RouterActivity through its members injector.
 * So build must run before inject, and every activity injected by one component instance gets the
 * same presenter.
 */
package com.pelviria.meseemsapp.modules.routing.router.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.routing.router.RouterActivity;
import com.pelviria.meseemsapp.modules.routing.router.RouterActivity_MembersInjector;
import com.pelviria.meseemsapp.modules.routing.router.presenter.RouterContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRouterComponent implements RouterComponent {
  private Provider<RouterContract.Actions> provideRouterPresenterProvider;

  private DaggerRouterComponent(RouterModule routerModule, AppComponent appComponent) {

    initialize(routerModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final RouterModule routerModule, final AppComponent appComponent) {
    // DoubleCheck runs the factory at most once and later get calls return the first presenter,
    // which fits the PerActivity scope.
    this.provideRouterPresenterProvider =
        DoubleCheck.provider(
            RouterModule_ProvideRouterPresenterFactory.create(routerModule));
  }

  @Override
  public void inject(RouterActivity routerActivity) {
    injectRouterActivity(routerActivity);
  }

  private RouterActivity injectRouterActivity(RouterActivity instance) {
    RouterActivity_MembersInjector.injectPresenter(
        instance, provideRouterPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private RouterModule routerModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder routerModule(RouterModule routerModule) {
      this.routerModule = Preconditions.checkNotNull(routerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RouterComponent build() {
      // A required dependency left unset makes build throw IllegalStateException rather than
      // return a half-wired component.
      Preconditions.checkBuilderRequirement(routerModule, RouterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRouterComponent(routerModule, appComponent);
    }
  }
}
