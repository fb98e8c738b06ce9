/*
 * Builds UpdateTrophiesUseCase from a TrophyModule and providers for schedulers, the account API
 * and the trophy repository. Get reads all three providers and passes the values to the static
 * method, which invokes the module and rejects a null result. The component wraps this factory in
 * DoubleCheck, so there it runs once.
 */
package com.pelviria.meseemsapp.modules.account.trophy.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.TrophyRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.UpdateTrophiesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrophyModule_ProvideUpdateTrophiesUseCaseFactory implements Factory<UpdateTrophiesUseCase> {
  /**
   * Stored without checks; any null here surfaces only when get runs.
   */
  private final TrophyModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  private final Provider<TrophyRepositoryRx2> trophyRepositoryProvider;

  public TrophyModule_ProvideUpdateTrophiesUseCaseFactory(TrophyModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<AccountApiService> accountApiServiceProvider,
      Provider<TrophyRepositoryRx2> trophyRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
    this.trophyRepositoryProvider = trophyRepositoryProvider;
  }

  @Override
  public UpdateTrophiesUseCase get() {
    // Reads the schedulers, then the account API, then the repository, each exactly once per call.
    return provideUpdateTrophiesUseCase(module, schedulersProvider.get(), accountApiServiceProvider.get(), trophyRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; DaggerTrophyComponent creates this factory through it.
   */
  public static TrophyModule_ProvideUpdateTrophiesUseCaseFactory create(TrophyModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<AccountApiService> accountApiServiceProvider,
      Provider<TrophyRepositoryRx2> trophyRepositoryProvider) {
    return new TrophyModule_ProvideUpdateTrophiesUseCaseFactory(module, schedulersProvider, accountApiServiceProvider, trophyRepositoryProvider);
  }

  /**
   * Lets a caller holding the three values skip the providers; a null from the module method
   * throws a NullPointerException with this message.
   */
  public static UpdateTrophiesUseCase provideUpdateTrophiesUseCase(TrophyModule instance,
      ExecutionSchedulersRx2 schedulers, AccountApiService accountApiService,
      TrophyRepositoryRx2 trophyRepository) {
    return Preconditions.checkNotNull(instance.provideUpdateTrophiesUseCase(schedulers, accountApiService, trophyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
