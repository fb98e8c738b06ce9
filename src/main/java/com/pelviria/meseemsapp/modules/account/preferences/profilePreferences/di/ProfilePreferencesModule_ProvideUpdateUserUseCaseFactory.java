/*
 * Supplies UpdateUserUseCase by passing an ExecutionSchedulersRx2, a SessionRepository2 and an
 * AccountApiService to ProfilePreferencesModule.provideUpdateUserUseCase. Providers are stored at
 * construction and read on each get(), so the factory holds no instance of its own. A null return
 * from the module raises a NullPointerException with the fixed message.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.UpdateUserUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Its argument order is schedulers, session repository, then API service. The mobile phone
 * factories in this package pass the API service before the repository instead.
 */
public final class ProfilePreferencesModule_ProvideUpdateUserUseCaseFactory
    implements Factory<UpdateUserUseCase> {
  private final ProfilePreferencesModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SessionRepository2> sessionRepositoryProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public ProfilePreferencesModule_ProvideUpdateUserUseCaseFactory(
      ProfilePreferencesModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
  }

  /**
   * Each call asks all three providers again and builds a new use case, unless the module or the
   * providers return shared objects.
   */
  @Override
  public UpdateUserUseCase get() {
    return Preconditions.checkNotNull(
        module.provideUpdateUserUseCase(
            schedulersProvider.get(), sessionRepositoryProvider.get(), accountApiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfilePreferencesModule_ProvideUpdateUserUseCaseFactory create(
      ProfilePreferencesModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    return new ProfilePreferencesModule_ProvideUpdateUserUseCaseFactory(
        module, schedulersProvider, sessionRepositoryProvider, accountApiServiceProvider);
  }

  /**
   * Direct variant of get() that takes ready values instead of providers, with the same null
   * check.
   */
  public static UpdateUserUseCase provideUpdateUserUseCase(
      ProfilePreferencesModule instance,
      ExecutionSchedulersRx2 rx,
      SessionRepository2 repo,
      AccountApiService service) {
    return Preconditions.checkNotNull(instance.provideUpdateUserUseCase(rx, repo, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
