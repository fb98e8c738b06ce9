/*
 * Builds the change-password injector from an AppComponent and a ChangePasswordModule supplied
 * through Builder. initialize chains the providers once: AppComponent accessors feed the use-case
 * factory, and its cached result feeds the presenter factory. Both are wrapped in DoubleCheck, so
 * one component gives every activity it injects the same use case and presenter. inject then
 * writes that presenter, plus a logger taken straight from AppComponent, into the activity.
 */
package com.pelviria.meseemsapp.modules.account.preferences.changePassword.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.preferences.changePassword.ChangePasswordUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.account.preferences.changePassword.ChangePasswordActivity;
import com.pelviria.meseemsapp.modules.account.preferences.changePassword.ChangePasswordActivity_MembersInjector;
import com.pelviria.meseemsapp.modules.account.preferences.changePassword.presenter.ChangePasswordContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  /**
   * Kept so the analytics logger can be fetched at each injection. It is not wrapped in a
   * provider, so no caching applies to it.
   */
  private final AppComponent appComponent;

  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<AccountApiService> accountApiServiceProvider;

  private Provider<ChangePasswordUseCase> provideChangePasswordUseCaseProvider;

  private Provider<ChangePasswordContract.Actions> provideChangePasswordPresenterProvider;

  private DaggerChangePasswordComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.executionSchedulersRx2Provider = new com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2(builder.appComponent);
    this.accountApiServiceProvider = new com_pelviria_meseemsapp_di_AppComponent_accountApiService(builder.appComponent);
    // DoubleCheck memoizes: the first get builds the use case, and later calls, including those
    // from the presenter factory, return that same instance, matching @PerActivity.
    this.provideChangePasswordUseCaseProvider = DoubleCheck.provider(ChangePasswordModule_ProvideChangePasswordUseCaseFactory.create(builder.changePasswordModule, executionSchedulersRx2Provider, accountApiServiceProvider));
    // Order matters here: the presenter factory takes provideChangePasswordUseCaseProvider as an
    // argument, so that field must be assigned on the line above or the factory would hold null.
    this.provideChangePasswordPresenterProvider = DoubleCheck.provider(ChangePasswordModule_ProvideChangePasswordPresenterFactory.create(builder.changePasswordModule, provideChangePasswordUseCaseProvider));
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    injectChangePasswordActivity(changePasswordActivity);
  }

  private ChangePasswordActivity injectChangePasswordActivity(
      ChangePasswordActivity instance) {
    ChangePasswordActivity_MembersInjector.injectPresenter(instance, provideChangePasswordPresenterProvider.get());
    // The logger is read from AppComponent on every injection. A null return throws
    // NullPointerException with this message instead of leaving the field unset.
    ChangePasswordActivity_MembersInjector.injectUserActionsEventLogger(instance, Preconditions.checkNotNull(appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private ChangePasswordModule changePasswordModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder changePasswordModule(ChangePasswordModule changePasswordModule) {
      // Null is rejected here, at the setter, rather than later at build.
      this.changePasswordModule = Preconditions.checkNotNull(changePasswordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ChangePasswordComponent build() {
      // Both parts are mandatory: build throws IllegalStateException naming the missing class if
      // either setter was not called.
      Preconditions.checkBuilderRequirement(changePasswordModule, ChangePasswordModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerChangePasswordComponent(this);
    }
  }

  /**
   * Adapts AppComponent's executionSchedulersRx2 accessor to a Provider. Each get calls the
   * accessor again and fails on null.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2 implements Provider<ExecutionSchedulersRx2> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulersRx2 get() {
      return Preconditions.checkNotNull(appComponent.executionSchedulersRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the accountApiService accessor, with the same null check.
   */
  private static class com_pelviria_meseemsapp_di_AppComponent_accountApiService implements Provider<AccountApiService> {
    private final AppComponent appComponent;

    com_pelviria_meseemsapp_di_AppComponent_accountApiService(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountApiService get() {
      return Preconditions.checkNotNull(appComponent.accountApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
