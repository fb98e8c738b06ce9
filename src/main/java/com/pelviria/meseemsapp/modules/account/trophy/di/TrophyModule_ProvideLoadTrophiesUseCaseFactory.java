/*
 * Builds LoadTrophiesUseCase from a TrophyModule, a schedulers provider and a trophy repository
 * provider. Get reads both providers and passes the values through the static method, which calls
 * the module and rejects a null result.
 */
package com.pelviria.meseemsapp.modules.account.trophy.di;

import com.pelviria.domain.repositories.account.TrophyRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.LoadTrophiesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrophyModule_ProvideLoadTrophiesUseCaseFactory implements Factory<LoadTrophiesUseCase> {
  /**
   * Stored unchecked; a null module only fails once get or the static method runs.
   */
  private final TrophyModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<TrophyRepositoryRx2> trophyRepositoryProvider;

  public TrophyModule_ProvideLoadTrophiesUseCaseFactory(TrophyModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<TrophyRepositoryRx2> trophyRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.trophyRepositoryProvider = trophyRepositoryProvider;
  }

  @Override
  public LoadTrophiesUseCase get() {
    // The schedulers are read before the repository, following Java's left-to-right argument
    // order.
    return provideLoadTrophiesUseCase(module, schedulersProvider.get(), trophyRepositoryProvider.get());
  }

  public static TrophyModule_ProvideLoadTrophiesUseCaseFactory create(TrophyModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<TrophyRepositoryRx2> trophyRepositoryProvider) {
    return new TrophyModule_ProvideLoadTrophiesUseCaseFactory(module, schedulersProvider, trophyRepositoryProvider);
  }

  /**
   * Callable directly with ready values, skipping the providers; a null from the module method
   * throws a NullPointerException carrying this message.
   */
  public static LoadTrophiesUseCase provideLoadTrophiesUseCase(TrophyModule instance,
      ExecutionSchedulersRx2 schedulers, TrophyRepositoryRx2 trophyRepository) {
    return Preconditions.checkNotNull(instance.provideLoadTrophiesUseCase(schedulers, trophyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
