/*
 * Wraps ChangePasswordModule's presenter method as a provider. get obtains a use case from the
 * provider it was given, then calls the module, which pairs it with the view the module holds. The
 * result is checked for null before it is returned.
 */
package com.pelviria.meseemsapp.modules.account.preferences.changePassword.di;

import com.pelviria.domain.usecases.account.preferences.changePassword.ChangePasswordUseCase;
import com.pelviria.meseemsapp.modules.account.preferences.changePassword.presenter.ChangePasswordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordModule_ProvideChangePasswordPresenterFactory implements Factory<ChangePasswordContract.Actions> {
  private final ChangePasswordModule module;

  private final Provider<ChangePasswordUseCase> changePasswordUseCaseProvider;

  public ChangePasswordModule_ProvideChangePasswordPresenterFactory(ChangePasswordModule module,
      Provider<ChangePasswordUseCase> changePasswordUseCaseProvider) {
    this.module = module;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
  }

  @Override
  public ChangePasswordContract.Actions get() {
    // Unscoped on its own: each get calls the module again and builds a new presenter, so caching
    // relies on the DoubleCheck wrapper that DaggerChangePasswordComponent applies.
    return provideChangePasswordPresenter(module, changePasswordUseCaseProvider.get());
  }

  public static ChangePasswordModule_ProvideChangePasswordPresenterFactory create(
      ChangePasswordModule module, Provider<ChangePasswordUseCase> changePasswordUseCaseProvider) {
    return new ChangePasswordModule_ProvideChangePasswordPresenterFactory(module, changePasswordUseCaseProvider);
  }

  public static ChangePasswordContract.Actions provideChangePasswordPresenter(ChangePasswordModule instance,
      ChangePasswordUseCase changePasswordUseCase) {
    // If the module returns null, this throws NullPointerException with the message below instead
    // of letting null reach the activity.
    return Preconditions.checkNotNull(instance.provideChangePasswordPresenter(changePasswordUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
