/*
 * Builds the in-app browser's object graph and fills an InAppBrowserActivity's injected fields.
 * The Builder collects an InAppBrowserModule and an AppComponent, both required, and build checks
 * them before calling the private constructor. The constructor keeps the app component for later
 * lookups. It also wraps the module's presenter factory in DoubleCheck, so one presenter is
 * created on the first request and reused for every later inject call on this component. inject
 * hands the activity the analytics logger from the app component and that shared presenter.
 */
package com.pelviria.meseemsapp.modules.browser.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.browser.InAppBrowserActivity;
import com.pelviria.meseemsapp.modules.browser.InAppBrowserActivity_MembersInjector;
import com.pelviria.meseemsapp.modules.browser.presenter.InAppBrowserContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInAppBrowserComponent implements InAppBrowserComponent {
  private final AppComponent appComponent;

  private Provider<InAppBrowserContract.Actions> providesNewInAppBrowserPresenterProvider;

  private DaggerInAppBrowserComponent(
      InAppBrowserModule inAppBrowserModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(inAppBrowserModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final InAppBrowserModule inAppBrowserModuleParam, final AppComponent appComponentParam) {

    this.providesNewInAppBrowserPresenterProvider =
        DoubleCheck.provider(
            InAppBrowserModule_ProvidesNewInAppBrowserPresenterFactory.create(
                inAppBrowserModuleParam));
  }

  @Override
  public void inject(InAppBrowserActivity inAppBrowserActivity) {
    injectInAppBrowserActivity(inAppBrowserActivity);
  }

  private InAppBrowserActivity injectInAppBrowserActivity(InAppBrowserActivity instance) {
    // The app component must not return a null logger; checkNotNull throws a NullPointerException
    // with this message instead of injecting null.
    InAppBrowserActivity_MembersInjector.injectUserActionsEventLogger(instance,
            Preconditions.checkNotNull(
                    appComponent.AnalyticsUserActionsLogger(),
                    "Cannot return null from a non-@Nullable component method"));

    InAppBrowserActivity_MembersInjector.injectPresenter(
        instance, providesNewInAppBrowserPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private InAppBrowserModule inAppBrowserModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder inAppBrowserModule(InAppBrowserModule inAppBrowserModule) {
      this.inAppBrowserModule = Preconditions.checkNotNull(inAppBrowserModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public InAppBrowserComponent build() {
      // Each required input must have been set through its builder method; a missing one makes
      // build throw IllegalStateException rather than create a half-wired component.
      Preconditions.checkBuilderRequirement(inAppBrowserModule, InAppBrowserModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInAppBrowserComponent(
          inAppBrowserModule,
          appComponent
      );
    }
  }
}
