/*
 * Turns the module's full-username use-case method into a Factory fed by providers of
 * ExecutionSchedulers and SessionRepository. get() asks both providers for values each time and
 * forwards them, with the module, to the static helper.
 */
package com.pelviria.meseemsapp.modules.account.sendFeedback.di;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.GetFullUsernameUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * In the component, this factory receives the same SessionRepository provider object as the
 * profile-picture factory, so both use cases are fed by the same AppComponent method.
 */
public final class SendFeedbackModule_ProvideGetFullUsernameUseCaseFactory implements Factory<GetFullUsernameUseCase> {
  private final SendFeedbackModule module;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SendFeedbackModule_ProvideGetFullUsernameUseCaseFactory(SendFeedbackModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetFullUsernameUseCase get() {
    return provideGetFullUsernameUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  public static SendFeedbackModule_ProvideGetFullUsernameUseCaseFactory create(
      SendFeedbackModule module, Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SendFeedbackModule_ProvideGetFullUsernameUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider);
  }

  /**
   * Rejects a null use case from the module with NullPointerException, so get() never returns
   * null.
   */
  public static GetFullUsernameUseCase provideGetFullUsernameUseCase(SendFeedbackModule instance,
      ExecutionSchedulers executionSchedulers, SessionRepository sessionRepository) {
    return Preconditions.checkNotNull(instance.provideGetFullUsernameUseCase(executionSchedulers, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
