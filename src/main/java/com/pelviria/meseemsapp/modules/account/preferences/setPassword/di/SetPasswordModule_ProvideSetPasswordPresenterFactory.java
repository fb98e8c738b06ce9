/*
 * Turns SetPasswordModule.provideSetPasswordPresenter into a Factory. get resolves the use case
 * from its provider and then calls the module, rejecting a null result. The static create builds
 * the factory, and the static provideSetPasswordPresenter calls the module directly with a use
 * case the caller already has.
 */
package com.pelviria.meseemsapp.modules.account.preferences.setPassword.di;

import com.pelviria.domain.usecases.account.preferences.setPassword.SetPasswordUseCase;
import com.pelviria.meseemsapp.modules.account.preferences.setPassword.presenter.SetPasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SetPasswordModule_ProvideSetPasswordPresenterFactory implements Factory<SetPasswordContract.Actions> {
  private final SetPasswordModule module;

  private final Provider<SetPasswordUseCase> setPasswordUseCaseProvider;

  public SetPasswordModule_ProvideSetPasswordPresenterFactory(SetPasswordModule module,
      Provider<SetPasswordUseCase> setPasswordUseCaseProvider) {
    this.module = module;
    this.setPasswordUseCaseProvider = setPasswordUseCaseProvider;
  }

  @Override
  public SetPasswordContract.Actions get() {
    // Builds a new presenter on every call; any single-instance behaviour comes from the
    // DoubleCheck wrapper around this factory.
    return Preconditions.checkNotNull(
        module.provideSetPasswordPresenter(setPasswordUseCaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SetPasswordModule_ProvideSetPasswordPresenterFactory create(SetPasswordModule module,
      Provider<SetPasswordUseCase> setPasswordUseCaseProvider) {
    return new SetPasswordModule_ProvideSetPasswordPresenterFactory(module, setPasswordUseCaseProvider);
  }

  /**
   * Same null check as get, but with no provider lookup, for callers that already hold the use
   * case.
   */
  public static SetPasswordContract.Actions provideSetPasswordPresenter(
      SetPasswordModule instance, SetPasswordUseCase setPasswordUseCase) {
    return Preconditions.checkNotNull(
        instance.provideSetPasswordPresenter(setPasswordUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
