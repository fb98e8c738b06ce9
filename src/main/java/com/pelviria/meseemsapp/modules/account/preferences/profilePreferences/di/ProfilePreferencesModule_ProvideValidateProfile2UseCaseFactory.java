/*
 * Supplies ValidateProfile2UseCase from the same three dependencies that UpdateUserUseCase uses in
 * this package. An ExecutionSchedulersRx2, a SessionRepository2 and an AccountApiService are
 * passed in that order to ProfilePreferencesModule.provideValidateProfile2UseCase. The module and
 * providers are captured once, and the dependencies themselves are fetched only when get() runs.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.ValidateProfile2UseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfilePreferencesModule_ProvideValidateProfile2UseCaseFactory
    implements Factory<ValidateProfile2UseCase> {
  private final ProfilePreferencesModule module;

  /**
   * Read first in get(). Java evaluates call arguments left to right, so a failure here stops the
   * repository and API service from being fetched.
   */
  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SessionRepository2> sessionRepositoryProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public ProfilePreferencesModule_ProvideValidateProfile2UseCaseFactory(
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
   * Rejects a null module result with a NullPointerException carrying the message below, so
   * callers never receive null.
   */
  @Override
  public ValidateProfile2UseCase get() {
    return Preconditions.checkNotNull(
        module.provideValidateProfile2UseCase(
            schedulersProvider.get(), sessionRepositoryProvider.get(), accountApiServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory without touching any provider, so it can exist before any dependency is
   * fetched.
   */
  public static ProfilePreferencesModule_ProvideValidateProfile2UseCaseFactory create(
      ProfilePreferencesModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    return new ProfilePreferencesModule_ProvideValidateProfile2UseCaseFactory(
        module, schedulersProvider, sessionRepositoryProvider, accountApiServiceProvider);
  }

  /**
   * Lets a caller that holds the three values get the use case under the same null rule, skipping
   * the providers.
   */
  public static ValidateProfile2UseCase provideValidateProfile2UseCase(
      ProfilePreferencesModule instance,
      ExecutionSchedulersRx2 rx,
      SessionRepository2 repo,
      AccountApiService service) {
    return Preconditions.checkNotNull(instance.provideValidateProfile2UseCase(rx, repo, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
