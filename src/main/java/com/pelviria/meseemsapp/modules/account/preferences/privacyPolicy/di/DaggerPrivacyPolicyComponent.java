/*
 * Wires the privacy-policy screen. The Builder collects a module and the app component, the
 * constructor builds a chain of providers once, and inject fills an activity's presenter from that
 * chain. Schedulers and the account API service come from the app component through two adapter
 * providers; the module's factories turn them into a use case and then a presenter. Both module
 * providers are wrapped in DoubleCheck, so one component instance creates at most one use case and
 * one presenter and hands the same presenter to every activity it injects.
 */
package com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.preferences.privacyPolicy.LoadPrivacyPolicyUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.PrivacyPolicyActivity;
import com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.PrivacyPolicyActivity_MembersInjector;
import com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.presenter.PrivacyPolicyContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerPrivacyPolicyComponent implements PrivacyPolicyComponent {
  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<AccountApiService> accountApiServiceProvider;

  private Provider<LoadPrivacyPolicyUseCase> provideLoadPrivacyPolicyUseCaseProvider;

  private Provider<PrivacyPolicyContract.Actions> providePrivacyPolicyPresenterProvider;

  private DaggerPrivacyPolicyComponent(
      PrivacyPolicyModule privacyPolicyModuleParam,
      AppComponent appComponentParam) {

    initialize(privacyPolicyModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PrivacyPolicyModule privacyPolicyModuleParam,
       final AppComponent appComponentParam) {

    // Providers must be built in dependency order, because each factory below captures the
    // providers created before it; the use case factory needs these two adapters to exist first.
    this.executionSchedulersRx2Provider = new com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2(appComponentParam);

    this.accountApiServiceProvider = new com_pelviria_meseemsapp_di_AppComponent_accountApiService(appComponentParam);

    // DoubleCheck memoizes the first get() with thread-safe lazy initialization, which is how the
    // @PerActivity scope is kept for this component. The two app component adapters are not
    // wrapped and would be queried on each of their own get() calls.
    this.provideLoadPrivacyPolicyUseCaseProvider = DoubleCheck.provider(
        PrivacyPolicyModule_ProvideLoadPrivacyPolicyUseCaseFactory
            .create(privacyPolicyModuleParam, executionSchedulersRx2Provider,
                accountApiServiceProvider));

    // The presenter factory receives the cached use case provider, so the presenter is built with
    // the single LoadPrivacyPolicyUseCase this component holds.
    this.providePrivacyPolicyPresenterProvider = DoubleCheck.provider(
        PrivacyPolicyModule_ProvidePrivacyPolicyPresenterFactory
            .create(privacyPolicyModuleParam, provideLoadPrivacyPolicyUseCaseProvider));

  }

  @Override
  public void inject(PrivacyPolicyActivity activity) {

    injectPrivacyPolicyActivity(activity);

  }

  private PrivacyPolicyActivity injectPrivacyPolicyActivity(PrivacyPolicyActivity instance) {

    // The presenter comes from the cached provider, so injecting two activities with one component
    // gives both the same presenter, bound to the view stored in the module.
    PrivacyPolicyActivity_MembersInjector
        .injectPresenter(instance, providePrivacyPolicyPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PrivacyPolicyModule privacyPolicyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder privacyPolicyModule(PrivacyPolicyModule privacyPolicyModule) {
      // Each setter rejects null at once, so a null argument fails here rather than later in
      // build.
      this.privacyPolicyModule = Preconditions.checkNotNull(privacyPolicyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PrivacyPolicyComponent build() {
      // build throws if either setter was never called. The module supplies the view and the
      // providers, and the app component supplies schedulers and the API service, so neither can
      // be absent.
      Preconditions.checkBuilderRequirement(privacyPolicyModule, PrivacyPolicyModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerPrivacyPolicyComponent(privacyPolicyModule, appComponent);
    }
  }

  /**
   * Adapts the app component's schedulers accessor to the Provider interface, so factories can
   * request it only when they need it.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2 implements Provider<ExecutionSchedulersRx2> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulersRx2 get() {
      // A null from the app component becomes a NullPointerException with this message instead of
      // being passed on to the use case.
      return Preconditions.checkNotNull(appComponent.executionSchedulersRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_pelviria_meseemsapp_di_AppComponent_accountApiService implements Provider<AccountApiService> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_accountApiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountApiService get() {
      // Same null rule as the schedulers adapter, applied to the account API service.
      return Preconditions.checkNotNull(appComponent.accountApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
