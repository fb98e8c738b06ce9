/*
 * Builds the object graph for the set-password screen. The Builder collects a SetPasswordModule
 * and an AppComponent, and the constructor passes both to initialize, which chains the providers:
 * the presenter needs the use case, and the use case needs the schedulers and the account API
 * service taken from AppComponent. The use case and presenter providers are wrapped in
 * DoubleCheck, so one component instance makes at most one of each and reuses it. inject then
 * gives a SetPasswordActivity that presenter and the AppComponent's user-action logger.
 */
package com.pelviria.meseemsapp.modules.account.preferences.setPassword.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.preferences.setPassword.SetPasswordUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.account.preferences.setPassword.SetPasswordActivity;
import com.pelviria.meseemsapp.modules.account.preferences.setPassword.SetPasswordActivity_MembersInjector;
import com.pelviria.meseemsapp.modules.account.preferences.setPassword.presenter.SetPasswordContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSetPasswordComponent implements SetPasswordComponent {
  /**
   * Kept after initialize because injectSetPasswordActivity reads the logger from it on every
   * inject call.
   */
  private final AppComponent appComponent;

  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<AccountApiService> accountApiServiceProvider;

  private Provider<SetPasswordUseCase> provideSetPasswordUseCaseProvider;

  private Provider<SetPasswordContract.Actions> provideSetPasswordPresenterProvider;

  private DaggerSetPasswordComponent(SetPasswordModule setPasswordModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(setPasswordModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final SetPasswordModule setPasswordModuleParam, final AppComponent appComponentParam) {
    // These two adapters are not cached, so each get asks AppComponent again; any reuse depends on
    // what AppComponent returns.
    this.executionSchedulersRx2Provider = new ExecutionSchedulersRx2Provider(appComponentParam);
    this.accountApiServiceProvider = new AccountApiServiceProvider(appComponentParam);
    // Must be built before the presenter provider, which takes it as an argument. Nothing is
    // created yet; DoubleCheck builds the use case on the first get.
    this.provideSetPasswordUseCaseProvider = DoubleCheck.provider(SetPasswordModule_ProvideSetPasswordUseCaseFactory.create(setPasswordModuleParam, executionSchedulersRx2Provider, accountApiServiceProvider));
    // The first get here also triggers the first get of the use case, so both are created together
    // on the first inject.
    this.provideSetPasswordPresenterProvider = DoubleCheck.provider(SetPasswordModule_ProvideSetPasswordPresenterFactory.create(setPasswordModuleParam, provideSetPasswordUseCaseProvider));
  }

  @Override
  public void inject(SetPasswordActivity setPasswordActivity) {
    injectSetPasswordActivity(setPasswordActivity);
  }

  private SetPasswordActivity injectSetPasswordActivity(SetPasswordActivity instance) {
    // The presenter is shared: injecting two activities with the same component gives them the
    // same presenter, and so the same view from the module.
    SetPasswordActivity_MembersInjector.injectPresenter(instance, provideSetPasswordPresenterProvider.get());
    // The logger is fetched on every inject and not cached; a null from AppComponent throws
    // NullPointerException with this message.
    SetPasswordActivity_MembersInjector.injectUserActionsEventLogger(instance, Preconditions.checkNotNull(appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapts an AppComponent method to a Provider so it can feed a factory, with a null check on
   * each get.
   */
  private static class AccountApiServiceProvider implements Provider<AccountApiService> {
    private final AppComponent appComponent;

    AccountApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountApiService get() {
      return Preconditions.checkNotNull(appComponent.accountApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExecutionSchedulersRx2Provider implements Provider<ExecutionSchedulersRx2> {
    private final AppComponent appComponent;

    ExecutionSchedulersRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulersRx2 get() {
      return Preconditions.checkNotNull(appComponent.executionSchedulersRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private SetPasswordModule setPasswordModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setPasswordModule(SetPasswordModule setPasswordModule) {
      // Setters reject null immediately instead of waiting for build.
      this.setPasswordModule = Preconditions.checkNotNull(setPasswordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SetPasswordComponent build() {
      // Throws IllegalStateException naming the missing class if either setter was never called.
      Preconditions.checkBuilderRequirement(setPasswordModule, SetPasswordModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSetPasswordComponent(setPasswordModule, appComponent);
    }
  }
}
