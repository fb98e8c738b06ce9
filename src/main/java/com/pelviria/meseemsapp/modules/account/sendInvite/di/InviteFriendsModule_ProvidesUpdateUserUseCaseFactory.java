/*
 * Supplies an UpdateUserUseCase to the dependency graph. On each get() call it pulls a scheduler
 * set, a session repository and an account API service from their providers and hands them to
 * InviteFriendsModule.providesUpdateUserUseCase. The static create method builds the factory from
 * the module and the three providers. The static providesUpdateUserUseCase wraps the module call
 * in a null check, so a null result fails at once instead of spreading.
 */
package com.pelviria.meseemsapp.modules.account.sendInvite.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.UpdateUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteFriendsModule_ProvidesUpdateUserUseCaseFactory implements Factory<UpdateUserUseCase> {
  private final InviteFriendsModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SessionRepository2> sessionRepositoryProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public InviteFriendsModule_ProvidesUpdateUserUseCaseFactory(InviteFriendsModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
  }

  @Override
  public UpdateUserUseCase get() {
    // Each call asks every provider for a value. Whether instances are shared therefore depends on
    // how those providers are scoped, not on this factory.
    return providesUpdateUserUseCase(
        module, schedulersProvider.get(), sessionRepositoryProvider.get(), accountApiServiceProvider.get());
  }

  public static InviteFriendsModule_ProvidesUpdateUserUseCaseFactory create(
      InviteFriendsModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    return new InviteFriendsModule_ProvidesUpdateUserUseCaseFactory(
        module, schedulersProvider, sessionRepositoryProvider, accountApiServiceProvider);
  }

  public static UpdateUserUseCase providesUpdateUserUseCase(
      InviteFriendsModule instance,
      ExecutionSchedulersRx2 schedulers,
      SessionRepository2 sessionRepository,
      AccountApiService accountApiService) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.providesUpdateUserUseCase(schedulers, sessionRepository, accountApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
