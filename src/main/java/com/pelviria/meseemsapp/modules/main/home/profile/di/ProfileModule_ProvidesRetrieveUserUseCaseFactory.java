/*
 * Supplies a RetrieveUserUseCase by resolving ExecutionSchedulers, a SessionRepository and an
 * AccountApiService from their providers and handing them to
 * ProfileModule.providesRetrieveUserUseCase. Every get() call repeats the three lookups in that
 * order, then the module call, and keeps no result. A null result is turned into an exception
 * rather than returned.
 */
package com.pelviria.meseemsapp.modules.main.home.profile.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.RetrieveUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvidesRetrieveUserUseCaseFactory implements Factory<RetrieveUserUseCase> {
  private final ProfileModule module;

  /**
   * Bound to ExecutionSchedulers, the same type the current-user-id factory uses, not the Rx2
   * scheduler type of the profile-info and notification factories.
   */
  private final Provider<ExecutionSchedulers> executionSchedulersProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public ProfileModule_ProvidesRetrieveUserUseCaseFactory(ProfileModule module,
      Provider<ExecutionSchedulers> executionSchedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    this.module = module;
    this.executionSchedulersProvider = executionSchedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
  }

  @Override
  public RetrieveUserUseCase get() {
    // An exception from any of the three providers stops the call before the module is reached.
    return providesRetrieveUserUseCase(module, executionSchedulersProvider.get(), sessionRepositoryProvider.get(), accountApiServiceProvider.get());
  }

  public static ProfileModule_ProvidesRetrieveUserUseCaseFactory create(ProfileModule module,
      Provider<ExecutionSchedulers> executionSchedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    return new ProfileModule_ProvidesRetrieveUserUseCaseFactory(module, executionSchedulersProvider, sessionRepositoryProvider, accountApiServiceProvider);
  }

  /**
   * Lets a caller that already holds the three values build the use case without providers, with
   * the same null check as get().
   */
  public static RetrieveUserUseCase providesRetrieveUserUseCase(ProfileModule instance,
      ExecutionSchedulers executionSchedulersRx2, SessionRepository repository,
      AccountApiService accountApiService) {
    return Preconditions.checkNotNull(instance.providesRetrieveUserUseCase(executionSchedulersRx2, repository, accountApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
