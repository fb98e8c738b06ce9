/*
 * Supplies a LoadCurrentAppUserIdUseCase on each get() call by fetching ExecutionSchedulers and a
 * SessionRepository from their providers. It passes both to
 * ProfileModule.providesLoadCurrentAppUserIdUseCase, whose result must not be null.
 */
package com.pelviria.meseemsapp.modules.main.home.profile.di;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.LoadCurrentAppUserIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvidesLoadCurrentAppUserIdUseCaseFactory implements Factory<LoadCurrentAppUserIdUseCase> {
  private final ProfileModule module;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  /**
   * This is the SessionRepository type, not the SessionRepository2 consumed by the profile-info
   * factory, so each needs its own binding.
   */
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public ProfileModule_ProvidesLoadCurrentAppUserIdUseCaseFactory(ProfileModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public LoadCurrentAppUserIdUseCase get() {
    // Schedulers are resolved before the session repository, and no value is kept between calls.
    return providesLoadCurrentAppUserIdUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  public static ProfileModule_ProvidesLoadCurrentAppUserIdUseCaseFactory create(
      ProfileModule module, Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new ProfileModule_ProvidesLoadCurrentAppUserIdUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider);
  }

  public static LoadCurrentAppUserIdUseCase providesLoadCurrentAppUserIdUseCase(
      ProfileModule instance, ExecutionSchedulers schedulers,
      SessionRepository sessionRepository) {
    // A null result from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesLoadCurrentAppUserIdUseCase(schedulers, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
