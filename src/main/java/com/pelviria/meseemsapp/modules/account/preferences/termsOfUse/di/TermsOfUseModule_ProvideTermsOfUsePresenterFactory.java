/*
 * Adapts TermsOfUseModule's presenter method into a Provider. get() takes a use case from its
 * provider and passes it, with the module, to the static helper, which builds the presenter and
 * rejects null.
 */
package com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.di;

import com.pelviria.domain.usecases.account.preferences.termsOfUse.LoadTermsOfUseUseCase;
import com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.presenter.TermsOfUseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TermsOfUseModule_ProvideTermsOfUsePresenterFactory implements Factory<TermsOfUseContract.Actions> {
    private final TermsOfUseModule module;
    private final Provider<LoadTermsOfUseUseCase> loadTermsOfUseUseCaseProvider;

    public TermsOfUseModule_ProvideTermsOfUsePresenterFactory(
            TermsOfUseModule module,
            Provider<LoadTermsOfUseUseCase> loadTermsOfUseUseCaseProvider) {
        this.module = module;
        this.loadTermsOfUseUseCaseProvider = loadTermsOfUseUseCaseProvider;
    }

    @Override
    public TermsOfUseContract.Actions get() {
        // Within the component this provider is a DoubleCheck, so every presenter built here gets
        // the same use case.
        return provideTermsOfUsePresenter(module, loadTermsOfUseUseCaseProvider.get());
    }

    public static TermsOfUseModule_ProvideTermsOfUsePresenterFactory create(
            TermsOfUseModule module,
            Provider<LoadTermsOfUseUseCase> loadTermsOfUseUseCaseProvider) {
        return new TermsOfUseModule_ProvideTermsOfUsePresenterFactory(module, loadTermsOfUseUseCaseProvider);
    }

    public static TermsOfUseContract.Actions provideTermsOfUsePresenter(
            TermsOfUseModule module,
            LoadTermsOfUseUseCase loadTermsOfUseUseCase) {
        // A null presenter from the module fails immediately with this message.
        return Preconditions.checkNotNull(module.provideTermsOfUsePresenter(loadTermsOfUseUseCase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
