/*
 * Produces a SetUserHasEvaluatedUseCase by feeding an ExecutionSchedulersRx2 and a
 * SessionRepository2 into MainActivityModule.provideSetUserHasEvaluatedUseCase. Providers are held
 * unresolved until get(), which looks them up in parameter order. The static
 * provideSetUserHasEvaluatedUseCase is the single path to the module and enforces a non-null
 * result.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.main.SetUserHasEvaluatedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideSetUserHasEvaluatedUseCaseFactory implements Factory<SetUserHasEvaluatedUseCase> {
  private final MainActivityModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SessionRepository2> sessionRepositoryProvider;

  public MainActivityModule_ProvideSetUserHasEvaluatedUseCaseFactory(MainActivityModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SetUserHasEvaluatedUseCase get() {
    // The schedulers are resolved before the session repository, and both are fetched again on
    // every call. A failure in the first lookup skips the second and the module call.
    return provideSetUserHasEvaluatedUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  public static MainActivityModule_ProvideSetUserHasEvaluatedUseCaseFactory create(
      MainActivityModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    return new MainActivityModule_ProvideSetUserHasEvaluatedUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider);
  }

  public static SetUserHasEvaluatedUseCase provideSetUserHasEvaluatedUseCase(
      MainActivityModule instance, ExecutionSchedulersRx2 schedulers,
      SessionRepository2 sessionRepository) {
    // Throws a NullPointerException with the given message when the module returns null, so
    // callers can rely on a non-null use case.
    return Preconditions.checkNotNull(instance.provideSetUserHasEvaluatedUseCase(schedulers, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
