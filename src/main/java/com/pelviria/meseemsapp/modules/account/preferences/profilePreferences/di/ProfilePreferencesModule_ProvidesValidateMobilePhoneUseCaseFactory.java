/*
 * Supplies ValidateMobilePhoneUseCase from an ExecutionSchedulersRx2, an AccountApiService and a
 * SessionRepository2 through ProfilePreferencesModule.providesValidateMobilePhoneUseCase. Its
 * dependencies and their order match the mobile phone update factory, so both use cases are built
 * from the same kinds of input. Nothing is fetched at construction, and get() reads all three
 * providers every time.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.ValidateMobilePhoneUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfilePreferencesModule_ProvidesValidateMobilePhoneUseCaseFactory
    implements Factory<ValidateMobilePhoneUseCase> {
  private final ProfilePreferencesModule module;

  private final Provider<ExecutionSchedulersRx2> executionSchedulersProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  /**
   * Passed last to the module method, after the API service. The user-update factories pass the
   * repository second.
   */
  private final Provider<SessionRepository2> sessionRepositoryProvider;

  public ProfilePreferencesModule_ProvidesValidateMobilePhoneUseCaseFactory(
      ProfilePreferencesModule module,
      Provider<ExecutionSchedulersRx2> executionSchedulersProvider,
      Provider<AccountApiService> accountApiServiceProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    this.module = module;
    this.executionSchedulersProvider = executionSchedulersProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Enforces non-null on the module's result: a null return becomes a NullPointerException with
   * the message below rather than reaching a caller.
   */
  @Override
  public ValidateMobilePhoneUseCase get() {
    return Preconditions.checkNotNull(
        module.providesValidateMobilePhoneUseCase(
            executionSchedulersProvider.get(),
            accountApiServiceProvider.get(),
            sessionRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory from the module and providers without calling any of them.
   */
  public static ProfilePreferencesModule_ProvidesValidateMobilePhoneUseCaseFactory create(
      ProfilePreferencesModule module,
      Provider<ExecutionSchedulersRx2> executionSchedulersProvider,
      Provider<AccountApiService> accountApiServiceProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    return new ProfilePreferencesModule_ProvidesValidateMobilePhoneUseCaseFactory(
        module,
        executionSchedulersProvider,
        accountApiServiceProvider,
        sessionRepositoryProvider);
  }

  /**
   * Static path for callers that already hold the three values. The parameter named
   * sessionRepository is passed last, as in get().
   */
  public static ValidateMobilePhoneUseCase providesValidateMobilePhoneUseCase(
      ProfilePreferencesModule instance,
      ExecutionSchedulersRx2 rx,
      AccountApiService service,
      SessionRepository2 sessionRepository) {
    return Preconditions.checkNotNull(
        instance.providesValidateMobilePhoneUseCase(rx, service, sessionRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
