/*
 * Builds the profile preferences presenter, typed as ProfilePreferencesContract.Actions, by
 * handing six use cases to ProfilePreferencesModule.provideProfilePreferencesPresenter. The
 * constructor, or create, stores the module and one Provider per use case, and each get() then
 * pulls a value from every provider and calls the module. The use case types it asks for are the
 * ones the other factories in this package return, such as LoadStatesUseCase and
 * UpdateUserUseCase. A null result from the module is turned into a NullPointerException rather
 * than passed on.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.di;

import com.pelviria.domain.usecases.account.UpdateMobilePhoneUseCase;
import com.pelviria.domain.usecases.account.UpdateUserUseCase;
import com.pelviria.domain.usecases.account.ValidateMobilePhoneUseCase;
import com.pelviria.domain.usecases.account.ValidateNicknameFormatUseCase;
import com.pelviria.domain.usecases.account.ValidateProfile2UseCase;
import com.pelviria.domain.usecases.preferences.LoadStatesUseCase;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.presenter.ProfilePreferencesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no cached presenter: every get() call runs the module method again, so whether callers
 * share one instance depends on how the injecting component wraps this factory.
 */
public final class ProfilePreferencesModule_ProvideProfilePreferencesPresenterFactory
    implements Factory<ProfilePreferencesContract.Actions> {
  private final ProfilePreferencesModule module;

  private final Provider<LoadStatesUseCase> loadStatesUseCaseProvider;

  private final Provider<UpdateUserUseCase> updateUserUseCaseProvider;

  /**
   * Supplies the ValidateProfile2UseCase argument, despite the field's name.
   */
  private final Provider<ValidateProfile2UseCase> validateProfileUseCaseProvider;

  private final Provider<ValidateMobilePhoneUseCase> validateMobilePhoneUseCaseProvider;

  private final Provider<UpdateMobilePhoneUseCase> updateMobilePhoneUseCaseProvider;

  private final Provider<ValidateNicknameFormatUseCase> validateNicknameFormatUseCaseProvider;

  public ProfilePreferencesModule_ProvideProfilePreferencesPresenterFactory(
      ProfilePreferencesModule module,
      Provider<LoadStatesUseCase> loadStatesUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<ValidateProfile2UseCase> validateProfileUseCaseProvider,
      Provider<ValidateMobilePhoneUseCase> validateMobilePhoneUseCaseProvider,
      Provider<UpdateMobilePhoneUseCase> updateMobilePhoneUseCaseProvider,
      Provider<ValidateNicknameFormatUseCase> validateNicknameFormatUseCaseProvider) {
    this.module = module;
    this.loadStatesUseCaseProvider = loadStatesUseCaseProvider;
    this.updateUserUseCaseProvider = updateUserUseCaseProvider;
    this.validateProfileUseCaseProvider = validateProfileUseCaseProvider;
    this.validateMobilePhoneUseCaseProvider = validateMobilePhoneUseCaseProvider;
    this.updateMobilePhoneUseCaseProvider = updateMobilePhoneUseCaseProvider;
    this.validateNicknameFormatUseCaseProvider = validateNicknameFormatUseCaseProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers are queried in the order listed. If
   * one throws, the later providers and the module method are never reached. This order must match
   * the module method's parameter list.
   */
  @Override
  public ProfilePreferencesContract.Actions get() {
    return Preconditions.checkNotNull(
        module.provideProfilePreferencesPresenter(
            loadStatesUseCaseProvider.get(),
                updateUserUseCaseProvider.get(),
                validateProfileUseCaseProvider.get(),
                validateMobilePhoneUseCaseProvider.get(),
                updateMobilePhoneUseCaseProvider.get(),
                validateNicknameFormatUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor. It calls none of the providers, so nothing
   * is built until get() runs.
   */
  public static ProfilePreferencesModule_ProvideProfilePreferencesPresenterFactory create(
      ProfilePreferencesModule module,
      Provider<LoadStatesUseCase> loadStatesUseCaseProvider,
      Provider<UpdateUserUseCase> updateUserUseCaseProvider,
      Provider<ValidateProfile2UseCase> validateProfileUseCaseProvider,
      Provider<ValidateMobilePhoneUseCase> validateMobilePhoneUseCaseProvider,
      Provider<UpdateMobilePhoneUseCase> updateMobilePhoneUseCaseProvider,
      Provider<ValidateNicknameFormatUseCase> validateNicknameFormatUseCaseProvider) {
    return new ProfilePreferencesModule_ProvideProfilePreferencesPresenterFactory(module, loadStatesUseCaseProvider, updateUserUseCaseProvider, validateProfileUseCaseProvider, validateMobilePhoneUseCaseProvider, updateMobilePhoneUseCaseProvider, validateNicknameFormatUseCaseProvider);
  }

  /**
   * Makes the same call as get() for callers that already hold the six use cases, bypassing the
   * providers. The null check and its message are identical.
   */
  public static ProfilePreferencesContract.Actions provideProfilePreferencesPresenter(
      ProfilePreferencesModule instance,
      LoadStatesUseCase lsuc,
      UpdateUserUseCase uuc,
      ValidateProfile2UseCase vp2uc,
      final ValidateMobilePhoneUseCase vmpuc,
      final UpdateMobilePhoneUseCase umpuc,
      final ValidateNicknameFormatUseCase vnfuc
      ) {
    return Preconditions.checkNotNull(instance.provideProfilePreferencesPresenter(lsuc, uuc, vp2uc, vmpuc, umpuc, vnfuc), "Cannot return null from a non-@Nullable @Provides method");
  }
}
