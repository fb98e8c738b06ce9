/*
 * Provides a LoadCurrentAppUserIdUseCase by passing PostListModule a scheduler set and a
 * SessionRepository, both taken from providers only when get() runs. Unlike the post-action
 * factories beside it, it takes the plain ExecutionSchedulers type rather than
 * ExecutionSchedulersRx2. It needs no dispatcher or API service. The static
 * providesLoadCurrentAppUserIdUseCase can be called directly with resolved values.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.di;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.LoadCurrentAppUserIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostListModule_ProvidesLoadCurrentAppUserIdUseCaseFactory implements Factory<LoadCurrentAppUserIdUseCase> {
  private final PostListModule module;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public PostListModule_ProvidesLoadCurrentAppUserIdUseCaseFactory(PostListModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public LoadCurrentAppUserIdUseCase get() {
    // Schedulers are resolved before the session repository, and if the first provider throws, the
    // repository is never requested. Each get() makes a new module call and keeps nothing.
    return providesLoadCurrentAppUserIdUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  public static PostListModule_ProvidesLoadCurrentAppUserIdUseCaseFactory create(PostListModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new PostListModule_ProvidesLoadCurrentAppUserIdUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider);
  }

  public static LoadCurrentAppUserIdUseCase providesLoadCurrentAppUserIdUseCase(
      PostListModule module, ExecutionSchedulers schedulers, SessionRepository sessionRepository) {
    // A null result from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providesLoadCurrentAppUserIdUseCase(schedulers, sessionRepository) , "Cannot return null from a non-@Nullable @Provides method");
  }
}
