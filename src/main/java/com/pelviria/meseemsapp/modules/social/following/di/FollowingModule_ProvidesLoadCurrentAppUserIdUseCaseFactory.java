/*
 * Produces LoadCurrentAppUserIdUseCase from an ExecutionSchedulers provider and a
 * SessionRepository provider through FollowingModule.providesLoadCurrentAppUserIdUseCase. Each
 * get() fetches both dependencies and calls the module again, with no caching of its own.
 */
package com.pelviria.meseemsapp.modules.social.following.di;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.LoadCurrentAppUserIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowingModule_ProvidesLoadCurrentAppUserIdUseCaseFactory implements Factory<LoadCurrentAppUserIdUseCase> {
  private final FollowingModule module;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public FollowingModule_ProvidesLoadCurrentAppUserIdUseCaseFactory(FollowingModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public LoadCurrentAppUserIdUseCase get() {
    // Schedulers are fetched before the session repository, matching the module method's parameter
    // order.
    return providesLoadCurrentAppUserIdUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  public static FollowingModule_ProvidesLoadCurrentAppUserIdUseCaseFactory create(FollowingModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Equivalent to the constructor; the providers are stored as given and not resolved until
    // get().
    return new FollowingModule_ProvidesLoadCurrentAppUserIdUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider);
  }

  public static LoadCurrentAppUserIdUseCase providesLoadCurrentAppUserIdUseCase(
      FollowingModule instance, ExecutionSchedulers schedulers, SessionRepository sessionRepository) {
    // A null from the module method becomes a NullPointerException with this message; the module
    // as shown always returns a newly constructed object.
    return Preconditions.checkNotNull(instance.providesLoadCurrentAppUserIdUseCase(schedulers, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
