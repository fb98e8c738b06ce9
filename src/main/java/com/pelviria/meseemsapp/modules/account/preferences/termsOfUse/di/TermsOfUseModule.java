/*
 * Supplies the Terms-of-Use use case and presenter, binding the presenter to the view given at
 * construction. Both are @PerActivity, so a component keeps one of each.
 */
package com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.preferences.termsOfUse.LoadTermsOfUseUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.presenter.TermsOfUseContract;
import com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.presenter.TermsOfUsePresenter;

import dagger.Provides;

@dagger.Module
public class TermsOfUseModule {
    /**
     * Every presenter this module provides is built on this same view instance.
     */
    private final TermsOfUseContract.View termsOfUseView;

    public TermsOfUseModule(TermsOfUseContract.View termsOfUseView) {
        this.termsOfUseView = termsOfUseView;
    }

    @PerActivity
    @Provides
    TermsOfUseContract.Actions provideTermsOfUsePresenter(LoadTermsOfUseUseCase loadTermsOfUseUseCase) {
        // The use case comes from the component graph, normally via provideLoadTermsOfUseUseCase
        // below.
        return new TermsOfUsePresenter(termsOfUseView, loadTermsOfUseUseCase);
    }

    @PerActivity
    @Provides
    LoadTermsOfUseUseCase provideLoadTermsOfUseUseCase(ExecutionSchedulersRx2 executionSchedulersRx,
                                                       AccountApiService accountApiService) {
        return new LoadTermsOfUseUseCase(executionSchedulersRx, accountApiService);
    }
}
