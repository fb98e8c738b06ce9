/*
 * Adapts IdentityValidationModule's providesValidateProfileWithPhoneNumberUseCase method to
 * Dagger's Factory interface. It stores the module and providers for the schedulers,
 * UpdateIdentityValidationInfoUseCase, SessionRepository and AccountApiService. Each get resolves
 * these four and hands them to the static helper, which calls the module and rejects a null.
 * Because the update use case needs the info use case, one get here can set off a chain through
 * two other factories before this use case is built.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.UpdateIdentityValidationInfoUseCase;
import com.pelviria.domain.usecases.account.ValidateProfileWithPhoneNumberUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Of the use cases in this package, this factory has the deepest dependency: its update use case
 * provider reaches the info use case in turn.
 */
public final class IdentityValidationModule_ProvidesValidateProfileWithPhoneNumberUseCaseFactory implements Factory<ValidateProfileWithPhoneNumberUseCase> {
  private final IdentityValidationModule module;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  private final Provider<UpdateIdentityValidationInfoUseCase> updateIdentityValidationInfoUseCaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public IdentityValidationModule_ProvidesValidateProfileWithPhoneNumberUseCaseFactory(
      IdentityValidationModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<UpdateIdentityValidationInfoUseCase> updateIdentityValidationInfoUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.updateIdentityValidationInfoUseCaseProvider = updateIdentityValidationInfoUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
  }

  @Override
  public ValidateProfileWithPhoneNumberUseCase get() {
    // Every get resolves all four providers; the update use case is shared only if the component
    // scopes it, and this factory keeps nothing between calls.
    return providesValidateProfileWithPhoneNumberUseCase(
        module,
        schedulersProvider.get(),
        updateIdentityValidationInfoUseCaseProvider.get(),
        sessionRepositoryProvider.get(),
        accountApiServiceProvider.get());
  }

  public static IdentityValidationModule_ProvidesValidateProfileWithPhoneNumberUseCaseFactory create(
      IdentityValidationModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<UpdateIdentityValidationInfoUseCase> updateIdentityValidationInfoUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    return new IdentityValidationModule_ProvidesValidateProfileWithPhoneNumberUseCaseFactory(
        module,
        schedulersProvider,
        updateIdentityValidationInfoUseCaseProvider,
        sessionRepositoryProvider,
        accountApiServiceProvider);
  }

  /**
   * Public and static, so the same construction path can be used with values already in hand,
   * without building a factory object.
   */
  public static ValidateProfileWithPhoneNumberUseCase providesValidateProfileWithPhoneNumberUseCase(
      IdentityValidationModule instance,
      ExecutionSchedulers schedulers,
      UpdateIdentityValidationInfoUseCase updateIdentityValidationInfoUseCase,
      SessionRepository sessionRepository,
      AccountApiService accountApiService) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // the presenter never receives a null use case.
    return Preconditions.checkNotNull(
        instance.providesValidateProfileWithPhoneNumberUseCase(
            schedulers,
            updateIdentityValidationInfoUseCase,
            sessionRepository,
            accountApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
