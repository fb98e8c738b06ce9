/*
 * Supplies a RetrievePendingBundleUseCase by passing an ExecutionSchedulersRx2 and a
 * SessionRepository2 to MainActivityModule.provideRetrievePendingBundleUseCase. Both providers are
 * stored at construction and are only queried when get() runs, schedulers first. This use case
 * type is one of the presenter factory's dependencies in this package.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RetrievePendingBundleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideRetrievePendingBundleUseCaseFactory implements Factory<RetrievePendingBundleUseCase> {
  private final MainActivityModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SessionRepository2> sessionRepositoryProvider;

  public MainActivityModule_ProvideRetrievePendingBundleUseCaseFactory(
      MainActivityModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public RetrievePendingBundleUseCase get() {
    // Each call fetches both dependencies again and invokes the module again, and the factory
    // keeps no use case between calls. If the schedulers provider throws, the session repository
    // provider is never asked.
    return provideRetrievePendingBundleUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  public static MainActivityModule_ProvideRetrievePendingBundleUseCaseFactory create(
      MainActivityModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    return new MainActivityModule_ProvideRetrievePendingBundleUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider);
  }

  public static RetrievePendingBundleUseCase provideRetrievePendingBundleUseCase(
      MainActivityModule instance, ExecutionSchedulersRx2 schedulers,
      SessionRepository2 sessionRepository) {
    // A null return from the module becomes a NullPointerException with this message, so the use
    // case handed back is never null.
    return Preconditions.checkNotNull(instance.provideRetrievePendingBundleUseCase(schedulers, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
