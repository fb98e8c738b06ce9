/*
 * Wraps ChangePasswordModule's use-case method as a provider. get fetches the scheduler bundle and
 * the account API service from their providers, in that order, and passes them to the module to
 * build a ChangePasswordUseCase. The static method can also be called directly with ready values
 * and applies the same null check.
 */
package com.pelviria.meseemsapp.modules.account.preferences.changePassword.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.preferences.changePassword.ChangePasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordModule_ProvideChangePasswordUseCaseFactory implements Factory<ChangePasswordUseCase> {
  private final ChangePasswordModule module;

  private final Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public ChangePasswordModule_ProvideChangePasswordUseCaseFactory(ChangePasswordModule module,
      Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider,
      Provider<AccountApiService> accountApiServiceProvider) {
    this.module = module;
    this.executionSchedulersRx2Provider = executionSchedulersRx2Provider;
    this.accountApiServiceProvider = accountApiServiceProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    // Both dependencies are fetched anew on every call. In DaggerChangePasswordComponent they come
    // from AppComponent accessors, and the DoubleCheck around this factory means get runs at most
    // once per component.
    return provideChangePasswordUseCase(module, executionSchedulersRx2Provider.get(), accountApiServiceProvider.get());
  }

  public static ChangePasswordModule_ProvideChangePasswordUseCaseFactory create(
      ChangePasswordModule module,
      Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider,
      Provider<AccountApiService> accountApiServiceProvider) {
    return new ChangePasswordModule_ProvideChangePasswordUseCaseFactory(module, executionSchedulersRx2Provider, accountApiServiceProvider);
  }

  public static ChangePasswordUseCase provideChangePasswordUseCase(ChangePasswordModule instance,
      ExecutionSchedulersRx2 executionSchedulersRx2, AccountApiService accountApiService) {
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive a null use case.
    return Preconditions.checkNotNull(instance.provideChangePasswordUseCase(executionSchedulersRx2, accountApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
