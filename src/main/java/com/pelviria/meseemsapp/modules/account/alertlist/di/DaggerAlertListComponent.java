/*
 * Implements AlertListComponent by wiring the alert list bindings into a graph of providers once,
 * at construction. The schedulers, the alert repository, the account API service and the analytics
 * logger come from an AppComponent. The four use cases and the presenter come from AlertListModule
 * and are each wrapped in DoubleCheck, so one component builds each of them at most once, lazily,
 * on first request. Callers get a component through Builder, which requires both the module and
 * the AppComponent, then call inject to fill a fragment's logger and presenter.
 */
package com.pelviria.meseemsapp.modules.account.alertlist.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.MarkAlertsAsReadUseCase;
import com.pelviria.domain.usecases.account.MarkAllAlertsAsReadUseCase;
import com.pelviria.domain.usecases.account.ObserveAlertsUseCase;
import com.pelviria.domain.usecases.account.RetrieveAlertsUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.account.alertlist.AlertListFragment;
import com.pelviria.meseemsapp.modules.account.alertlist.AlertListFragment_MembersInjector;
import com.pelviria.meseemsapp.modules.account.alertlist.presenter.AlertListContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAlertListComponent implements AlertListComponent {
  /**
   * The three AppComponent-backed providers are not cached; each get calls through to AppComponent
   * again.
   */
  private Provider<AlertRepositoryRx2> alertRepositoryRxProvider;
  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;
  private Provider<ObserveAlertsUseCase> providesObserveAlertsUseCaseProvider;
  private Provider<AccountApiService> accountApiServiceProvider;
  private Provider<RetrieveAlertsUseCase> providesRetrieveAlertsUseCaseProvider;
  private Provider<MarkAlertsAsReadUseCase> providesMarkNotificationAsReadUseCaseProvider;
  private Provider<MarkAllAlertsAsReadUseCase> providesMarkAllNotificationAsReadUseCaseProvider;
  private Provider<AlertListContract.Actions> provideAlertListPresenterProvider;
  /**
   * Kept after initialization because inject asks it for the analytics logger directly rather than
   * through a provider.
   */
  private AppComponent appComponent;

  private DaggerAlertListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before it is passed to a factory that depends on it, so the
   * AppComponent adapters come first, then the use cases, then the presenter. Nothing is built
   * here; every object is created on its first get.
   */
  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;

    this.executionSchedulersRx2Provider =
        new com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2(appComponent);

    this.alertRepositoryRxProvider = new com_pelviria_meseemsapp_di_AppComponent_alertRepositoryRx(appComponent);

    // DoubleCheck caches the first result, which makes this use case a single instance per
    // component, matching its PerActivity scope.
    this.providesObserveAlertsUseCaseProvider =
        DoubleCheck.provider(
            AlertListModule_ProvidesObserveAlertsUseCaseFactory.create(
                builder.alertListModule, executionSchedulersRx2Provider, alertRepositoryRxProvider));

    // Created here because only the retrieve and mark use cases that follow need the API service.
    this.accountApiServiceProvider = new com_pelviria_meseemsapp_di_AppComponent_accountApiService(appComponent);

    this.providesRetrieveAlertsUseCaseProvider =
        DoubleCheck.provider(
            AlertListModule_ProvidesRetrieveAlertsUseCaseFactory.create(
                builder.alertListModule, executionSchedulersRx2Provider, alertRepositoryRxProvider, accountApiServiceProvider));

    this.providesMarkNotificationAsReadUseCaseProvider =
        DoubleCheck.provider(
            AlertListModule_ProvidesMarkNotificationAsReadUseCaseFactory.create(
                builder.alertListModule,
                executionSchedulersRx2Provider,
                alertRepositoryRxProvider,
                accountApiServiceProvider));

    this.providesMarkAllNotificationAsReadUseCaseProvider =
        DoubleCheck.provider(
            AlertListModule_ProvidesMarkAllNotificationAsReadUseCaseFactory.create(
                builder.alertListModule,
                executionSchedulersRx2Provider,
                alertRepositoryRxProvider,
                accountApiServiceProvider));

    // Depends on the four cached use case providers, so the first presenter request builds all
    // four use cases before the presenter itself.
    this.provideAlertListPresenterProvider =
        DoubleCheck.provider(
            AlertListModule_ProvideAlertListPresenterFactory.create(
                builder.alertListModule,
                providesObserveAlertsUseCaseProvider,
                providesRetrieveAlertsUseCaseProvider,
                providesMarkNotificationAsReadUseCaseProvider,
                providesMarkAllNotificationAsReadUseCaseProvider));
  }

  @Override
  public void inject(AlertListFragment alertListFragment) {
    injectAlertListFragment(alertListFragment);
  }

  /**
   * Sets the logger before the presenter. Because the presenter comes from a cached provider, a
   * second fragment injected through the same component gets the same presenter, still bound to
   * the view the module was built with.
   */
  private AlertListFragment injectAlertListFragment(AlertListFragment instance) {
    // A null logger from AppComponent fails here with a NullPointerException instead of being
    // stored on the fragment.
    AlertListFragment_MembersInjector.injectUserActionsEventLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.AnalyticsUserActionsLogger(),
            "Cannot return null from a non-@Nullable component method"));
    AlertListFragment_MembersInjector.injectPresenter(instance, provideAlertListPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AlertListModule alertListModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both dependencies are mandatory. A missing one fails at once with an IllegalStateException
     * naming its class, rather than later as a null inside a provider.
     */
    public AlertListComponent build() {
      if (alertListModule == null) {
        throw new IllegalStateException(AlertListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlertListComponent(this);
    }

    public Builder alertListModule(AlertListModule alertListModule) {
      // The setter rejects null with a NullPointerException, so build's checks catch only setters
      // that were never called.
      this.alertListModule = Preconditions.checkNotNull(alertListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent's schedulers accessor to the Provider interface and rejects a null result
   * with a NullPointerException.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2 implements Provider<ExecutionSchedulersRx2> {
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
   * Same adapter for the account API service; every get calls AppComponent again.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_accountApiService implements Provider<AccountApiService> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_accountApiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountApiService get() {
      return Preconditions.checkNotNull(
          appComponent.accountApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the alert repository.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_alertRepositoryRx implements Provider<AlertRepositoryRx2> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_alertRepositoryRx(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AlertRepositoryRx2 get() {
      return Preconditions.checkNotNull(
          appComponent.alertRepositoryRx(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
