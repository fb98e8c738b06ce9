/*
 * Builds the fragment-level injector from a TypeAheadSearchModule and an AppComponent. The
 * constructor wires four providers once. Two are adapters that fetch the schedulers and the social
 * API service from AppComponent on demand. The other two are memoized: one holds the search use
 * case built from those, and one holds the presenter built from that use case and the module's
 * view. inject hands the fragment that presenter and the AppComponent's analytics logger, so
 * repeated injects through one component share a presenter.
 */
package com.pelviria.meseemsapp.modules.search.typeahead.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.search.TypeAheadSearchUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.search.typeahead.TypeAheadSearchContract;
import com.pelviria.meseemsapp.modules.search.typeahead.TypeAheadSearchFragment;
import com.pelviria.meseemsapp.modules.search.typeahead.TypeAheadSearchFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTypeAheadSearchComponent implements TypeAheadSearchComponent {
  private Provider<SocialApiService> socialApiServiceProvider;

  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<TypeAheadSearchUseCase> providesTypeAheadSearchUseCaseProvider;

  private Provider<TypeAheadSearchContract.Actions> providesPresenterProvider;

  private final AppComponent appComponent;

  private DaggerTypeAheadSearchComponent(TypeAheadSearchModule typeAheadSearchModule, AppComponent appComponent) {
    this.appComponent = appComponent;
    // Providers must exist before inject is called; they are created here and never reassigned.
    initialize(typeAheadSearchModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TypeAheadSearchModule typeAheadSearchModule, final AppComponent appComponent) {

    // Dependencies are assigned before the providers that take them, because the factories below
    // capture these fields' current values.
    this.executionSchedulersRx2Provider =
        new com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2(appComponent);

    this.socialApiServiceProvider =
        new com_pelviria_meseemsapp_di_AppComponent_socialApiService(appComponent);

    // DoubleCheck keeps the first value built, so the use case is created once per component, in
    // line with its @PerActivity binding.
    this.providesTypeAheadSearchUseCaseProvider =
        DoubleCheck.provider(
            TypeAheadSearchModule_ProvidesTypeAheadSearchUseCaseFactory.create(
                typeAheadSearchModule,
                executionSchedulersRx2Provider,
                socialApiServiceProvider));

    // Built on the memoized use-case provider, so the presenter gets that single use case.
    this.providesPresenterProvider =
        DoubleCheck.provider(
            TypeAheadSearchModule_ProvidesPresenterFactory.create(
                typeAheadSearchModule, providesTypeAheadSearchUseCaseProvider));
  }

  @Override
  public void inject(TypeAheadSearchFragment fragment) {
    injectTypeAheadSearchFragment(fragment);
  }

  private TypeAheadSearchFragment injectTypeAheadSearchFragment(TypeAheadSearchFragment instance) {
    // The first get builds the presenter; later injects receive the same instance.
    TypeAheadSearchFragment_MembersInjector.injectPresenter(
        instance, providesPresenterProvider.get());
    // Unlike the presenter, the logger is fetched anew from AppComponent on each inject and
    // checked for null.
    TypeAheadSearchFragment_MembersInjector.injectUserActionsEventLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.AnalyticsUserActionsLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private TypeAheadSearchModule typeAheadSearchModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder typeAheadSearchModule(TypeAheadSearchModule typeAheadSearchModule) {
      this.typeAheadSearchModule = Preconditions.checkNotNull(typeAheadSearchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TypeAheadSearchComponent build() {
      // Both parts are required; a missing one throws IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(typeAheadSearchModule, TypeAheadSearchModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTypeAheadSearchComponent(typeAheadSearchModule, appComponent);
    }
  }

  /**
   * Adapts an AppComponent method to a Provider. The method is called on each get, not when the
   * adapter is created, and a null result throws.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2
      implements Provider<ExecutionSchedulersRx2> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulersRx2 get() {
      return Preconditions.checkNotNull(
          appComponent.executionSchedulersRx2(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as above, for the social API service.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_socialApiService
      implements Provider<SocialApiService> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_socialApiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SocialApiService get() {
      return Preconditions.checkNotNull(
          appComponent.socialApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
