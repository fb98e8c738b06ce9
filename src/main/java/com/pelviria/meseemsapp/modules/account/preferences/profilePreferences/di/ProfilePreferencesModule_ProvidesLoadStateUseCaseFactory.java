/*
 * Produces LoadStatesUseCase from an ExecutionSchedulersRx2 and a StateRepositoryRx2 via
 * ProfilePreferencesModule.providesLoadStateUseCase; the method name is singular while the
 * returned type is plural. Its StateRepositoryRx2 input is the type that the Rx2 state repository
 * factory in this package returns. Its output is the first argument the presenter factory needs.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.di;

import com.pelviria.domain.repositories.preferences.StateRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.preferences.LoadStatesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfilePreferencesModule_ProvidesLoadStateUseCaseFactory
    implements Factory<LoadStatesUseCase> {
  private final ProfilePreferencesModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<StateRepositoryRx2> stateRepositoryProvider;

  public ProfilePreferencesModule_ProvidesLoadStateUseCaseFactory(
      ProfilePreferencesModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<StateRepositoryRx2> stateRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.stateRepositoryProvider = stateRepositoryProvider;
  }

  /**
   * Schedulers are fetched before the repository, and each call fetches both again. A null module
   * result ends in a NullPointerException.
   */
  @Override
  public LoadStatesUseCase get() {
    return Preconditions.checkNotNull(
        module.providesLoadStateUseCase(schedulersProvider.get(), stateRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfilePreferencesModule_ProvidesLoadStateUseCaseFactory create(
      ProfilePreferencesModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<StateRepositoryRx2> stateRepositoryProvider) {
    return new ProfilePreferencesModule_ProvidesLoadStateUseCaseFactory(
        module, schedulersProvider, stateRepositoryProvider);
  }

  /**
   * Static form that takes the two values directly and applies the same non-null requirement to
   * the module's result.
   */
  public static LoadStatesUseCase providesLoadStateUseCase(
      ProfilePreferencesModule instance,
      ExecutionSchedulersRx2 schedulers,
      StateRepositoryRx2 stateRepository) {
    return Preconditions.checkNotNull(
        instance.providesLoadStateUseCase(schedulers, stateRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
