/*
 * Produces LoadCurrentAppUserIdUseCase instances by reading the plain ExecutionSchedulers and the
 * session repository from their providers and calling the module's matching method. The result is
 * null-checked, so a null from the module fails with a NullPointerException.
 */
package com.pelviria.meseemsapp.modules.social.followers.di;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.LoadCurrentAppUserIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowersModule_ProvidesLoadCurrentAppUserIdUseCaseFactory implements Factory<LoadCurrentAppUserIdUseCase> {
  private final FollowersModule module;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public FollowersModule_ProvidesLoadCurrentAppUserIdUseCaseFactory(FollowersModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public LoadCurrentAppUserIdUseCase get() {
    // Providers are read on every call, so without a caching wrapper each get creates a new use
    // case.
    return providesLoadCurrentAppUserIdUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  public static FollowersModule_ProvidesLoadCurrentAppUserIdUseCaseFactory create(
      FollowersModule module, Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // create only wraps the constructor, and both the instance and static routes end in
    // providesLoadCurrentAppUserIdUseCase.
    return new FollowersModule_ProvidesLoadCurrentAppUserIdUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider);
  }

  public static LoadCurrentAppUserIdUseCase providesLoadCurrentAppUserIdUseCase(
      FollowersModule instance, ExecutionSchedulers executionSchedulers,
      SessionRepository sessionRepository) {
    // The module instance is passed explicitly so the static helper can be called without a
    // factory object.
    return Preconditions.checkNotNull(instance.providesLoadCurrentAppUserIdUseCase(executionSchedulers, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
