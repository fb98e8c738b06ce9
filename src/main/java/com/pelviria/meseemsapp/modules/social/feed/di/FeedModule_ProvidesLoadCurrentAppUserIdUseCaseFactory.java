/*
 * Produces LoadCurrentAppUserIdUseCase for the feed graph from a scheduler set and the session
 * repository, leaving construction to FeedModule's providesLoadCurrentAppUserIdUseCase. Unlike the
 * other feed factories here, it takes ExecutionSchedulers rather than ExecutionSchedulersRx2.
 * Switching to the Rx2 type means changing the field, constructor, create and the static method
 * together.
 */
package com.pelviria.meseemsapp.modules.social.feed.di;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.LoadCurrentAppUserIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvidesLoadCurrentAppUserIdUseCaseFactory implements Factory<LoadCurrentAppUserIdUseCase> {
  private final FeedModule module;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public FeedModule_ProvidesLoadCurrentAppUserIdUseCaseFactory(
      FeedModule module, Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public LoadCurrentAppUserIdUseCase get() {
    // Each call fetches both dependencies afresh, schedulers before the repository, and keeps no
    // copy of the result.
    return providesLoadCurrentAppUserIdUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  public static FeedModule_ProvidesLoadCurrentAppUserIdUseCaseFactory create(FeedModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new FeedModule_ProvidesLoadCurrentAppUserIdUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider);
  }

  public static LoadCurrentAppUserIdUseCase providesLoadCurrentAppUserIdUseCase(FeedModule instance,
      ExecutionSchedulers schedulers, SessionRepository sessionRepository) {
    // A null from the module comes out here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesLoadCurrentAppUserIdUseCase(schedulers, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
