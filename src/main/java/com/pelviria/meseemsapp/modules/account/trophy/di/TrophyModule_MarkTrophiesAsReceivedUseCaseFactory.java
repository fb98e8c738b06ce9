/*
 * Builds MarkTrophiesAsReceivedUseCase on demand from a TrophyModule and three providers. Get
 * reads one value from each provider, then hands them to the static method, which calls the module
 * and rejects a null result. In DaggerTrophyComponent this factory sits inside a DoubleCheck
 * wrapper, so its get runs only on the first request there.
 */
package com.pelviria.meseemsapp.modules.account.trophy.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.TrophyRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.MarkTrophiesAsReceivedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrophyModule_MarkTrophiesAsReceivedUseCaseFactory implements Factory<MarkTrophiesAsReceivedUseCase> {
  /**
   * The module and providers are stored without checks; a null provider shows up only as a
   * NullPointerException when get first runs.
   */
  private final TrophyModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  private final Provider<TrophyRepositoryRx2> trophyRepositoryProvider;

  public TrophyModule_MarkTrophiesAsReceivedUseCaseFactory(TrophyModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<AccountApiService> accountApiServiceProvider,
      Provider<TrophyRepositoryRx2> trophyRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
    this.trophyRepositoryProvider = trophyRepositoryProvider;
  }

  @Override
  public MarkTrophiesAsReceivedUseCase get() {
    // Arguments are evaluated left to right, so the schedulers are fetched before the account API
    // and the repository.
    return markTrophiesAsReceivedUseCase(module, schedulersProvider.get(), accountApiServiceProvider.get(), trophyRepositoryProvider.get());
  }

  /**
   * Same result as the constructor, offered as a static method for callers that build factories
   * this way.
   */
  public static TrophyModule_MarkTrophiesAsReceivedUseCaseFactory create(TrophyModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<AccountApiService> accountApiServiceProvider,
      Provider<TrophyRepositoryRx2> trophyRepositoryProvider) {
    return new TrophyModule_MarkTrophiesAsReceivedUseCaseFactory(module, schedulersProvider, accountApiServiceProvider, trophyRepositoryProvider);
  }

  /**
   * Usable on its own when the caller already holds the three values; a null from the module
   * method becomes a NullPointerException with this message instead of a null use case.
   */
  public static MarkTrophiesAsReceivedUseCase markTrophiesAsReceivedUseCase(TrophyModule instance,
      ExecutionSchedulersRx2 schedulers, AccountApiService accountApiService,
      TrophyRepositoryRx2 trophyRepository) {
    return Preconditions.checkNotNull(instance.markTrophiesAsReceivedUseCase(schedulers, accountApiService, trophyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
