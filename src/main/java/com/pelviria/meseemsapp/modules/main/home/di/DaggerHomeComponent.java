/*
 * Component that builds a RefreshableViewDispatcher from a HomeModule. The builder falls back to a
 * default HomeModule when none was supplied. Every call to refreshableViewDispatcher runs the
 * module's provider method again, so each caller receives a new RefreshableViewDispatcherImpl
 * rather than a shared instance.
 */
package com.pelviria.meseemsapp.modules.main.home.di;

import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;

import dagger.internal.Preconditions;

public final class DaggerHomeComponent implements HomeComponent {
  private HomeModule homeModule;

  private DaggerHomeComponent(HomeModule homeModuleParam) {
    this.homeModule = homeModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static HomeComponent create() {
    return new Builder().build();
  }

  @Override
  public RefreshableViewDispatcher refreshableViewDispatcher() {
    return HomeModule_ProvidesRefreshableViewDispatcherFactory.providesRefreshableViewDispatcher(homeModule);
  }

  public static final class Builder {
    private HomeModule homeModule;

    private Builder() {
    }

    public HomeComponent build() {
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      return new DaggerHomeComponent(homeModule);
    }

    public Builder homeModule(HomeModule homeModule) {
      // A null argument is rejected here with a NullPointerException, so build never sees an
      // explicitly passed null.
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }
  }
}
