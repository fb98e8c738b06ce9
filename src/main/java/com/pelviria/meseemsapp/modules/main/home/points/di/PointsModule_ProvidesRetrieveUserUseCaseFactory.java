/*
 * Supplies a RetrieveUserUseCase for the points screen's graph as a Factory. On each call, get()
 * pulls the execution schedulers, session repository and account API service from their providers.
 * It passes them, with the stored module, to the static providesRetrieveUserUseCase, which calls
 * PointsModule.providesRetrieveUserUseCase and refuses a null result. The static method can also
 * be called directly when the dependencies are already at hand.
 */
package com.pelviria.meseemsapp.modules.main.home.points.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.RetrieveUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PointsModule_ProvidesRetrieveUserUseCaseFactory implements Factory<RetrieveUserUseCase> {
  private final PointsModule module;

  private final Provider<ExecutionSchedulers> executionSchedulersProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public PointsModule_ProvidesRetrieveUserUseCaseFactory(PointsModule module,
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
    // No instance is kept: every get() asks each provider again and runs the module method again.
    return providesRetrieveUserUseCase(module, executionSchedulersProvider.get(), sessionRepositoryProvider.get(), accountApiServiceProvider.get());
  }

  public static PointsModule_ProvidesRetrieveUserUseCaseFactory create(PointsModule module,
      Provider<ExecutionSchedulers> executionSchedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    return new PointsModule_ProvidesRetrieveUserUseCaseFactory(module, executionSchedulersProvider, sessionRepositoryProvider, accountApiServiceProvider);
  }

  public static RetrieveUserUseCase providesRetrieveUserUseCase(PointsModule instance,
      ExecutionSchedulers executionSchedulers,
      SessionRepository sessionRepository,
      AccountApiService accountApiService) {
    // A null from the module method is not returned; checkNotNull throws a NullPointerException
    // with this message instead.
    return Preconditions.checkNotNull(instance.providesRetrieveUserUseCase(executionSchedulers, sessionRepository, accountApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
