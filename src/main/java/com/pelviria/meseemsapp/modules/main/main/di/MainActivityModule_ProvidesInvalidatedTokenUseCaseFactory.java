/*
 * Yields an ObserveInvalidatedTokenUseCase by handing an ExecutionSchedulersRx2 and a
 * SessionRepository2 to the module method providesInvalidatedTokenUseCase. The providers are kept
 * unresolved until get(), which queries them left to right and delegates to the static method of
 * the same name. That static method calls the module and rejects a null return.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.main.ObserveInvalidatedTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesInvalidatedTokenUseCaseFactory implements Factory<ObserveInvalidatedTokenUseCase> {
  private final MainActivityModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SessionRepository2> sessionRepositoryProvider;

  public MainActivityModule_ProvidesInvalidatedTokenUseCaseFactory(MainActivityModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public ObserveInvalidatedTokenUseCase get() {
    // Every invocation repeats both lookups and the module call. Whether the same use case comes
    // back twice depends only on the providers and the module.
    return providesInvalidatedTokenUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  public static MainActivityModule_ProvidesInvalidatedTokenUseCaseFactory create(
      MainActivityModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    return new MainActivityModule_ProvidesInvalidatedTokenUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider);
  }

  public static ObserveInvalidatedTokenUseCase providesInvalidatedTokenUseCase(
      MainActivityModule instance, ExecutionSchedulersRx2 schedulers,
      SessionRepository2 sessionRepository) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so the value returned here is never null.
    return Preconditions.checkNotNull(instance.providesInvalidatedTokenUseCase(schedulers, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
