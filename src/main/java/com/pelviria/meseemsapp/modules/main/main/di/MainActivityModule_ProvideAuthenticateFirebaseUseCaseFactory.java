/*
 * Supplies AuthenticateFirebaseUseCase instances to the component by delegating to
 * MainActivityModule's provider method. The factory holds the module plus one Provider for each of
 * the schedulers, the session repository and the account API service. get resolves each of these
 * at call time and passes the results through the static provide method, which rejects a null
 * result. create and the constructor build identical factories.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.AuthenticateFirebaseUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideAuthenticateFirebaseUseCaseFactory implements Factory<AuthenticateFirebaseUseCase> {
  /**
   * The module whose provider method does the actual construction; this class adds no logic beyond
   * resolving dependencies and the null check.
   */
  private final MainActivityModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SessionRepository2> sessionRepositoryProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public MainActivityModule_ProvideAuthenticateFirebaseUseCaseFactory(MainActivityModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
  }

  @Override
  public AuthenticateFirebaseUseCase get() {
    // Each call pulls fresh values from the three providers and builds a new use case. This class
    // keeps no cached instance, so any sharing across calls depends on what wraps the factory.
    return provideAuthenticateFirebaseUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get(), accountApiServiceProvider.get());
  }

  public static MainActivityModule_ProvideAuthenticateFirebaseUseCaseFactory create(
      MainActivityModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    return new MainActivityModule_ProvideAuthenticateFirebaseUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider, accountApiServiceProvider);
  }

  public static AuthenticateFirebaseUseCase provideAuthenticateFirebaseUseCase(MainActivityModule instance,
      ExecutionSchedulersRx2 executionSchedulers, SessionRepository2 sessionRepository,
      AccountApiService accountApiService) {
    return Preconditions.checkNotNull(instance.provideAuthenticateFirebaseUseCase(executionSchedulers, sessionRepository, accountApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
