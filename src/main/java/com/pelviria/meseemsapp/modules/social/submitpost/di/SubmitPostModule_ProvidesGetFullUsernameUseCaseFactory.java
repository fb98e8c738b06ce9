/*
 * Adapts SubmitPostModule's full-username provider method to a Factory, taking the module plus
 * ExecutionSchedulers and SessionRepository providers. Each get() reads both providers and
 * delegates to the static method, which calls the module and fails on a null result.
 */
package com.pelviria.meseemsapp.modules.social.submitpost.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.GetFullUsernameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubmitPostModule_ProvidesGetFullUsernameUseCaseFactory
    implements Factory<GetFullUsernameUseCase> {
  private final SubmitPostModule module;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SubmitPostModule_ProvidesGetFullUsernameUseCaseFactory(
      SubmitPostModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Builds a new GetFullUsernameUseCase on every call; in DaggerSubmitPostComponent the
   * DoubleCheck wrapper makes this run only once per component.
   */
  @Override
  public GetFullUsernameUseCase get() {
    return providesGetFullUsernameUseCase(
        module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is fetched until get().
   */
  public static SubmitPostModule_ProvidesGetFullUsernameUseCaseFactory create(
      SubmitPostModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SubmitPostModule_ProvidesGetFullUsernameUseCaseFactory(
        module, schedulersProvider, sessionRepositoryProvider);
  }

  /**
   * checkNotNull throws NullPointerException with the message below when the module returns null,
   * so callers never receive null.
   */
  public static GetFullUsernameUseCase providesGetFullUsernameUseCase(
      SubmitPostModule instance,
      ExecutionSchedulers schedulers,
      SessionRepository sessionRepository) {
    return checkNotNull(
        instance.providesGetFullUsernameUseCase(schedulers, sessionRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
