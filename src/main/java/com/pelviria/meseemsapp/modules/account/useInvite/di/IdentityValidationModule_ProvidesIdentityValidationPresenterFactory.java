/*
 * Adapts IdentityValidationModule's presenter method to Dagger's Factory interface, producing the
 * IdentityValidationContract.Actions the fragment uses. It keeps the module and one provider for
 * each of three use cases: get identity validation info, validate with phone number, and validate
 * with validation code. The view is not among them, because the module supplies it itself when
 * building the presenter. Each get resolves all three providers first and only then calls the
 * static helper, so any failure while building a use case surfaces before a presenter exists.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.di;

import com.pelviria.domain.usecases.account.GetIdentityValidationInfoUseCase;
import com.pelviria.domain.usecases.account.ValidateProfileWithPhoneNumberUseCase;
import com.pelviria.domain.usecases.account.ValidateProfileWithValidationCodeUseCase;
import com.pelviria.meseemsapp.modules.account.useInvite.contracts.IdentityValidationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds providers rather than use cases, so building this factory does no work; the dependency
 * graph is only walked when get runs.
 */
public final class IdentityValidationModule_ProvidesIdentityValidationPresenterFactory implements Factory<IdentityValidationContract.Actions> {
  private final IdentityValidationModule module;

  private final Provider<GetIdentityValidationInfoUseCase> getIdentityValidationInfoUseCaseProvider;

  private final Provider<ValidateProfileWithPhoneNumberUseCase> validateProfileWithPhoneNumberUseCaseProvider;

  private final Provider<ValidateProfileWithValidationCodeUseCase> validateProfileWithValidationCodeUseCaseProvider;

  public IdentityValidationModule_ProvidesIdentityValidationPresenterFactory(
      IdentityValidationModule module,
      Provider<GetIdentityValidationInfoUseCase> getIdentityValidationInfoUseCaseProvider,
      Provider<ValidateProfileWithPhoneNumberUseCase> validateProfileWithPhoneNumberUseCaseProvider,
      Provider<ValidateProfileWithValidationCodeUseCase>
          validateProfileWithValidationCodeUseCaseProvider) {
    this.module = module;
    this.getIdentityValidationInfoUseCaseProvider = getIdentityValidationInfoUseCaseProvider;
    this.validateProfileWithPhoneNumberUseCaseProvider =
        validateProfileWithPhoneNumberUseCaseProvider;
    this.validateProfileWithValidationCodeUseCaseProvider =
        validateProfileWithValidationCodeUseCaseProvider;
  }

  @Override
  public IdentityValidationContract.Actions get() {
    // The providers are resolved left to right in argument order, and resolving the phone-number
    // use case pulls in the update use case and, through it, the info use case again.
    return providesIdentityValidationPresenter(
        module,
        getIdentityValidationInfoUseCaseProvider.get(),
        validateProfileWithPhoneNumberUseCaseProvider.get(),
        validateProfileWithValidationCodeUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor, and it accepts unresolved providers just as the constructor
   * does.
   */
  public static IdentityValidationModule_ProvidesIdentityValidationPresenterFactory create(
      IdentityValidationModule module,
      Provider<GetIdentityValidationInfoUseCase> getIdentityValidationInfoUseCaseProvider,
      Provider<ValidateProfileWithPhoneNumberUseCase> validateProfileWithPhoneNumberUseCaseProvider,
      Provider<ValidateProfileWithValidationCodeUseCase>
          validateProfileWithValidationCodeUseCaseProvider) {
    return new IdentityValidationModule_ProvidesIdentityValidationPresenterFactory(
        module,
        getIdentityValidationInfoUseCaseProvider,
        validateProfileWithPhoneNumberUseCaseProvider,
        validateProfileWithValidationCodeUseCaseProvider);
  }

  public static IdentityValidationContract.Actions providesIdentityValidationPresenter(
      IdentityValidationModule instance,
      GetIdentityValidationInfoUseCase getIdentityValidationInfoUseCase,
      ValidateProfileWithPhoneNumberUseCase validateProfileWithPhoneNumberUseCase,
      ValidateProfileWithValidationCodeUseCase validateProfileWithValidationCodeUseCase) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // the fragment is never handed a null Actions.
    return Preconditions.checkNotNull(
        instance.providesIdentityValidationPresenter(
            getIdentityValidationInfoUseCase,
            validateProfileWithPhoneNumberUseCase,
            validateProfileWithValidationCodeUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
