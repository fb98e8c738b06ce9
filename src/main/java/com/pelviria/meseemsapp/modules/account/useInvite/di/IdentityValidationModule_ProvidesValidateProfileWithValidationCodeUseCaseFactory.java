/*
 * Adapts IdentityValidationModule's providesValidateProfileWithValidationCodeUseCase method to
 * Dagger's Factory interface. It stores the module and providers for the schedulers,
 * SessionRepository and AccountApiService. Each get resolves the three and passes them to the
 * static helper, which makes the module call and refuses a null result. Unlike the phone-number
 * path, this use case depends on no other use case.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.ValidateProfileWithValidationCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdentityValidationModule_ProvidesValidateProfileWithValidationCodeUseCaseFactory implements Factory<ValidateProfileWithValidationCodeUseCase> {
  private final IdentityValidationModule module;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public IdentityValidationModule_ProvidesValidateProfileWithValidationCodeUseCaseFactory(
      IdentityValidationModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
  }

  @Override
  public ValidateProfileWithValidationCodeUseCase get() {
    // The three providers are resolved again on every get, and the module method runs again, so
    // any reuse of one instance depends on the component's @PerActivity scoping.
    return providesValidateProfileWithValidationCodeUseCase(
        module, schedulersProvider.get(), sessionRepositoryProvider.get(), accountApiServiceProvider.get());
  }

  public static IdentityValidationModule_ProvidesValidateProfileWithValidationCodeUseCaseFactory create(
      IdentityValidationModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    return new IdentityValidationModule_ProvidesValidateProfileWithValidationCodeUseCaseFactory(
        module, schedulersProvider, sessionRepositoryProvider, accountApiServiceProvider);
  }

  public static ValidateProfileWithValidationCodeUseCase providesValidateProfileWithValidationCodeUseCase(
      IdentityValidationModule instance,
      ExecutionSchedulers schedulers,
      SessionRepository sessionRepository,
      AccountApiService accountApiService) {
    // A null from the module makes checkNotNull throw a NullPointerException carrying this
    // message, rather than letting a null reach the presenter.
    return Preconditions.checkNotNull(
        instance.providesValidateProfileWithValidationCodeUseCase(
            schedulers, sessionRepository, accountApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
