/*
 * Supplies ValidateNicknameFormatUseCase, which needs only an ExecutionSchedulersRx2, by calling
 * ProfilePreferencesModule.providesValidateNicknameFormatUseCase. Unlike the other account use
 * case factories here, it takes no session repository or API service.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.di;

import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.ValidateNicknameFormatUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfilePreferencesModule_ProvidesValidateNicknameFormatUseCaseFactory
    implements Factory<ValidateNicknameFormatUseCase> {
  private final ProfilePreferencesModule module;

  /**
   * The single dependency. It is read once per get() call and never at construction.
   */
  private final Provider<ExecutionSchedulersRx2> executionSchedulersProvider;

  public ProfilePreferencesModule_ProvidesValidateNicknameFormatUseCaseFactory(
      ProfilePreferencesModule module,
      Provider<ExecutionSchedulersRx2> executionSchedulersProvider) {
    this.module = module;
    this.executionSchedulersProvider = executionSchedulersProvider;
  }

  /**
   * Each call builds through the module again. A null result throws a NullPointerException with
   * the message below.
   */
  @Override
  public ValidateNicknameFormatUseCase get() {
    return Preconditions.checkNotNull(
        module.providesValidateNicknameFormatUseCase(executionSchedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfilePreferencesModule_ProvidesValidateNicknameFormatUseCaseFactory create(
      ProfilePreferencesModule module,
      Provider<ExecutionSchedulersRx2> executionSchedulersProvider) {
    return new ProfilePreferencesModule_ProvidesValidateNicknameFormatUseCaseFactory(
        module, executionSchedulersProvider);
  }

  /**
   * Direct form that takes the schedulers value itself, under the same null rule.
   */
  public static ValidateNicknameFormatUseCase providesValidateNicknameFormatUseCase(
      ProfilePreferencesModule instance, ExecutionSchedulersRx2 rx) {
    return Preconditions.checkNotNull(
        instance.providesValidateNicknameFormatUseCase(rx),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
