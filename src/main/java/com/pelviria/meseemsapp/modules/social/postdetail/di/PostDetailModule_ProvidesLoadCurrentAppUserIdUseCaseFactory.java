/*
 * Supplies a LoadCurrentAppUserIdUseCase from PostDetailModule, using the session repository and
 * the ExecutionSchedulers type rather than the ExecutionSchedulersRx2 taken by the other use-case
 * factories here. get() resolves both providers and passes them to the static
 * providesLoadCurrentAppUserIdUseCase, which calls the module and rejects null.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.di;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.LoadCurrentAppUserIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostDetailModule_ProvidesLoadCurrentAppUserIdUseCaseFactory implements Factory<LoadCurrentAppUserIdUseCase> {
  private final PostDetailModule module;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public PostDetailModule_ProvidesLoadCurrentAppUserIdUseCaseFactory(PostDetailModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * The scheduler provider is read before the session repository, so an exception from the first
   * stops the second from being asked. Each call goes back to the module; no instance is cached.
   */
  @Override
  public LoadCurrentAppUserIdUseCase get() {
    return providesLoadCurrentAppUserIdUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  public static PostDetailModule_ProvidesLoadCurrentAppUserIdUseCaseFactory create(
      PostDetailModule module, Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new PostDetailModule_ProvidesLoadCurrentAppUserIdUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider);
  }

  /**
   * Static, so a caller holding both dependencies can build the use case without a factory.
   */
  public static LoadCurrentAppUserIdUseCase providesLoadCurrentAppUserIdUseCase(
      PostDetailModule instance, ExecutionSchedulers schedulers,
      SessionRepository sessionRepository) {
    return Preconditions.checkNotNull(instance.providesLoadCurrentAppUserIdUseCase(schedulers, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
