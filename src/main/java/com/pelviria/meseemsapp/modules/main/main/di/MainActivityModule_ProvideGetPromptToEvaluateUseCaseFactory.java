/*
 * Supplies GetPromptToEvaluateUseCase to the component by resolving the schedulers and session
 * repository providers and delegating to the module's provider method. A null return is rejected
 * with an exception.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.main.GetPromptToEvaluateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideGetPromptToEvaluateUseCaseFactory implements Factory<GetPromptToEvaluateUseCase> {
  private final MainActivityModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  /**
   * Provider for the session repository, the same binding that the module passes to several other
   * session use cases.
   */
  private final Provider<SessionRepository2> sessionRepositoryProvider;

  public MainActivityModule_ProvideGetPromptToEvaluateUseCaseFactory(MainActivityModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetPromptToEvaluateUseCase get() {
    // Resolves both providers on every call and builds a new use case each time; the factory
    // itself keeps nothing between calls.
    return provideGetPromptToEvaluateUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Same result as the constructor; both paths store the module and providers unchanged.
   */
  public static MainActivityModule_ProvideGetPromptToEvaluateUseCaseFactory create(
      MainActivityModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    return new MainActivityModule_ProvideGetPromptToEvaluateUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider);
  }

  /**
   * Static helper so the construction can run without a factory. A null from the module method
   * becomes a NullPointerException with the message below.
   */
  public static GetPromptToEvaluateUseCase provideGetPromptToEvaluateUseCase(
      MainActivityModule instance, ExecutionSchedulersRx2 executionSchedulers,
      SessionRepository2 sessionRepository) {
    return Preconditions.checkNotNull(instance.provideGetPromptToEvaluateUseCase(executionSchedulers, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
