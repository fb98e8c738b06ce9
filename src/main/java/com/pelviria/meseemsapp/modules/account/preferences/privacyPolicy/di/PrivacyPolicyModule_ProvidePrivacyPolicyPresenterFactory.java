/*
 * Dagger factory for the privacy-policy presenter. get() takes a use case from its provider and
 * hands it to the module's providePrivacyPolicyPresenter, which pairs it with the module's view.
 * create only stores the inputs, and the static method performs the null-checked module call.
 */
package com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.di;

import com.pelviria.domain.usecases.account.preferences.privacyPolicy.LoadPrivacyPolicyUseCase;
import com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.presenter.PrivacyPolicyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacyPolicyModule_ProvidePrivacyPolicyPresenterFactory implements Factory<PrivacyPolicyContract.Actions> {
  private final PrivacyPolicyModule module;

  private final Provider<LoadPrivacyPolicyUseCase> loadPrivacyPolicyUseCaseProvider;

  public PrivacyPolicyModule_ProvidePrivacyPolicyPresenterFactory(PrivacyPolicyModule module,
      Provider<LoadPrivacyPolicyUseCase> loadPrivacyPolicyUseCaseProvider) {
    this.module = module;
    this.loadPrivacyPolicyUseCaseProvider = loadPrivacyPolicyUseCaseProvider;
  }

  @Override
  public PrivacyPolicyContract.Actions get() {
    // The use case provider is consulted on each call; when the component wraps it in DoubleCheck,
    // every presenter built here shares one use case.
    return providePrivacyPolicyPresenter(module, loadPrivacyPolicyUseCaseProvider.get());
  }

  public static PrivacyPolicyModule_ProvidePrivacyPolicyPresenterFactory create(
      PrivacyPolicyModule module, Provider<LoadPrivacyPolicyUseCase> loadPrivacyPolicyUseCaseProvider) {
    return new PrivacyPolicyModule_ProvidePrivacyPolicyPresenterFactory(module, loadPrivacyPolicyUseCaseProvider);
  }

  public static PrivacyPolicyContract.Actions providePrivacyPolicyPresenter(PrivacyPolicyModule instance,
      LoadPrivacyPolicyUseCase loadPrivacyPolicyUseCase) {
    // The presenter returned by the module is checked for null, and a null throws
    // NullPointerException with this message instead of reaching the activity.
    return Preconditions.checkNotNull(instance.providePrivacyPolicyPresenter(loadPrivacyPolicyUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
