/*
 * Creates a SetPromptUserUseCase from an ExecutionSchedulersRx2 and a SessionRepository2 via
 * MainActivityModule.provideSetPromptUserUseCase. The constructor and create only store the module
 * and providers. get() resolves them in argument order on every call and routes the result through
 * the static method, which refuses a null from the module.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.main.SetPromptUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideSetPromptUserUseCaseFactory implements Factory<SetPromptUserUseCase> {
  private final MainActivityModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SessionRepository2> sessionRepositoryProvider;

  public MainActivityModule_ProvideSetPromptUserUseCaseFactory(MainActivityModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SetPromptUserUseCase get() {
    // No instance is cached here. Repeated get() calls ask both providers and the module each
    // time, so sharing is decided by the providers and the module.
    return provideSetPromptUserUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  public static MainActivityModule_ProvideSetPromptUserUseCaseFactory create(
      MainActivityModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    return new MainActivityModule_ProvideSetPromptUserUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider);
  }

  public static SetPromptUserUseCase provideSetPromptUserUseCase(MainActivityModule instance,
      ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository) {
    // checkNotNull turns a null module result into a NullPointerException carrying this message
    // rather than returning it.
    return Preconditions.checkNotNull(instance.provideSetPromptUserUseCase(schedulers, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
