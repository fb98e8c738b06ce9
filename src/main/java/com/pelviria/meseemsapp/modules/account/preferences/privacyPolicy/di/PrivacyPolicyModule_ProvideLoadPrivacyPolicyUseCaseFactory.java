/*
 * Dagger factory that produces LoadPrivacyPolicyUseCase instances. It pulls schedulers and the
 * account API service from their providers and passes them to the module's provider method. Each
 * get() reaches the module method, which builds a new use case, so any caching depends on the
 * wrapper the component places around this factory.
 */
package com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.preferences.privacyPolicy.LoadPrivacyPolicyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacyPolicyModule_ProvideLoadPrivacyPolicyUseCaseFactory implements Factory<LoadPrivacyPolicyUseCase> {
  private final PrivacyPolicyModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public PrivacyPolicyModule_ProvideLoadPrivacyPolicyUseCaseFactory(PrivacyPolicyModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
  }

  @Override
  public LoadPrivacyPolicyUseCase get() {
    // Both dependencies are fetched on every call, in argument order, so each get() queries both
    // upstream providers before the module is invoked.
    return provideLoadPrivacyPolicyUseCase(module, schedulersProvider.get(), accountApiServiceProvider.get());
  }

  public static PrivacyPolicyModule_ProvideLoadPrivacyPolicyUseCaseFactory create(
      PrivacyPolicyModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    // create only stores the module and providers; nothing is fetched or built until get() is
    // called.
    return new PrivacyPolicyModule_ProvideLoadPrivacyPolicyUseCaseFactory(module, schedulersProvider, accountApiServiceProvider);
  }

  public static LoadPrivacyPolicyUseCase provideLoadPrivacyPolicyUseCase(PrivacyPolicyModule instance,
      ExecutionSchedulersRx2 schedulers, AccountApiService accountApiService) {
    // The static form lets a caller that already holds the dependencies skip the providers. A null
    // from the module method throws NullPointerException with this message rather than returning.
    return Preconditions.checkNotNull(instance.provideLoadPrivacyPolicyUseCase(schedulers, accountApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
