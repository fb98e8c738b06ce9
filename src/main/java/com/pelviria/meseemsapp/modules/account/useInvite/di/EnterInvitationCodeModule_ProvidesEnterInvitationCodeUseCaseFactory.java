/*
 * Adapts the module's enter-code use-case method to a Provider. get pulls the schedulers and
 * account API from their providers when called and hands them to the module, with no caching here.
 * The component's DoubleCheck wrapper makes the result a single instance.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.EnterInvitationCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnterInvitationCodeModule_ProvidesEnterInvitationCodeUseCaseFactory
    implements Factory<EnterInvitationCodeUseCase> {
  private final EnterInvitationCodeModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public EnterInvitationCodeModule_ProvidesEnterInvitationCodeUseCaseFactory(
      EnterInvitationCodeModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<AccountApiService> accountApiServiceProvider
  ) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
  }

  /**
   * Each call asks both providers, which in the component are plain adapters over the application
   * component, so both services are fetched fresh before the module builds a new use case.
   */
  @Override
  public EnterInvitationCodeUseCase get() {
    return providesEnterInvitationCodeUseCase(
        module,
        schedulersProvider.get(),
        accountApiServiceProvider.get());
  }

  public static EnterInvitationCodeModule_ProvidesEnterInvitationCodeUseCaseFactory create(
      EnterInvitationCodeModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<AccountApiService> accountApiServiceProvider
  ) {
    return new EnterInvitationCodeModule_ProvidesEnterInvitationCodeUseCaseFactory(
        module,
        schedulersProvider,
        accountApiServiceProvider);
  }

  /**
   * A null from the module becomes a NullPointerException with this message rather than a null
   * provider result.
   */
  public static EnterInvitationCodeUseCase providesEnterInvitationCodeUseCase(
      EnterInvitationCodeModule instance,
      ExecutionSchedulersRx2 schedulers,
      AccountApiService accountApiService
  ) {
    return Preconditions.checkNotNull(
        instance.providesEnterInvitationCodeUseCase(schedulers, accountApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
