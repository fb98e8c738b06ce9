/*
 * Turns SetPasswordModule.provideSetPasswordUseCase into a Factory over two providers: one for the
 * schedulers and one for the account API service. get resolves both providers and passes the
 * results to the module, throwing NullPointerException if the module returns null. create builds
 * the factory from the module and both providers, and the static provideSetPasswordUseCase skips
 * the providers when the caller already has both values.
 */
package com.pelviria.meseemsapp.modules.account.preferences.setPassword.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.preferences.setPassword.SetPasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetPasswordModule_ProvideSetPasswordUseCaseFactory implements Factory<SetPasswordUseCase> {
  private final SetPasswordModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersRx2Provider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public SetPasswordModule_ProvideSetPasswordUseCaseFactory(SetPasswordModule module,
      Provider<ExecutionSchedulersRx2> schedulersRx2Provider,
      Provider<AccountApiService> accountApiServiceProvider) {
    this.module = module;
    this.schedulersRx2Provider = schedulersRx2Provider;
    this.accountApiServiceProvider = accountApiServiceProvider;
  }

  @Override
  public SetPasswordUseCase get() {
    // Resolves the schedulers first, then the API service; if either provider throws, the module
    // method is never called.
    return Preconditions.checkNotNull(
        module.provideSetPasswordUseCase(schedulersRx2Provider.get(), accountApiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SetPasswordModule_ProvideSetPasswordUseCaseFactory create(SetPasswordModule module,
      Provider<ExecutionSchedulersRx2> schedulersRx2Provider,
      Provider<AccountApiService> accountApiServiceProvider) {
    return new SetPasswordModule_ProvideSetPasswordUseCaseFactory(module, schedulersRx2Provider, accountApiServiceProvider);
  }

  /**
   * Takes already-resolved values, so no provider is consulted; a null result still throws with
   * the same message.
   */
  public static SetPasswordUseCase provideSetPasswordUseCase(SetPasswordModule instance,
      ExecutionSchedulersRx2 executionSchedulersRx2, AccountApiService accountApiService) {
    return Preconditions.checkNotNull(
        instance.provideSetPasswordUseCase(executionSchedulersRx2, accountApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
