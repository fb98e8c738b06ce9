/*
 * Adapts IdentityValidationModule's providesGetIdentityValidationInfoUseCase method to Dagger's
 * Factory interface. It stores the module and providers for ExecutionSchedulers and
 * SessionRepository. On each get it pulls one value from each provider, then the static helper
 * calls the module and rejects a null.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.di;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.GetIdentityValidationInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdentityValidationModule_ProvidesGetIdentityValidationInfoUseCaseFactory implements Factory<GetIdentityValidationInfoUseCase> {
  private final IdentityValidationModule module;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public IdentityValidationModule_ProvidesGetIdentityValidationInfoUseCaseFactory(
      IdentityValidationModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public GetIdentityValidationInfoUseCase get() {
    // A fresh module call happens on every get; the single @PerActivity instance comes from the
    // component wrapping this factory, not from anything this class keeps.
    return providesGetIdentityValidationInfoUseCase(
        module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  public static IdentityValidationModule_ProvidesGetIdentityValidationInfoUseCaseFactory create(
      IdentityValidationModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new IdentityValidationModule_ProvidesGetIdentityValidationInfoUseCaseFactory(
        module, schedulersProvider, sessionRepositoryProvider);
  }

  public static GetIdentityValidationInfoUseCase providesGetIdentityValidationInfoUseCase(
      IdentityValidationModule instance,
      ExecutionSchedulers schedulers,
      SessionRepository sessionRepository) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message
    // instead of handing null on.
    return Preconditions.checkNotNull(
        instance.providesGetIdentityValidationInfoUseCase(schedulers, sessionRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
