/*
 * Supplies the change-password use case and the presenter that uses it, each scoped per activity
 * so that a component keeps one of each. The view is fixed when the module is constructed and goes
 * into every presenter this module makes. The module must therefore be created with the screen's
 * view before the component is built.
 */
package com.pelviria.meseemsapp.modules.account.preferences.changePassword.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.preferences.changePassword.ChangePasswordUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.preferences.changePassword.presenter.ChangePasswordContract;
import com.pelviria.meseemsapp.modules.account.preferences.changePassword.presenter.ChangePasswordPresenter;

import dagger.Provides;

@dagger.Module
public class ChangePasswordModule {

    private ChangePasswordContract.View changePasswordView;

    public ChangePasswordModule(ChangePasswordContract.View view) {
        changePasswordView = view;
    }

    /**
     * Fournit l'UserCase de changement de mot de passe.
     *
     * @param executionSchedulersRx2 {@link ExecutionSchedulersRx2} injecté depuis {@link com.pelviria.meseemsapp.di.AppComponent}
     * @param accountApiService      {@link AccountApiService} injecté depuis {@link com.pelviria.meseemsapp.di.AppComponent}
     * @return {@link ChangePasswordUseCase}
     */
    @PerActivity
    @Provides
    ChangePasswordUseCase provideChangePasswordUseCase(ExecutionSchedulersRx2 executionSchedulersRx2, AccountApiService accountApiService) {
        // Built from dependencies exposed by AppComponent. Under the activity scope, the presenter
        // method below receives this same instance.
        return new ChangePasswordUseCase(executionSchedulersRx2, accountApiService);
    }

    @PerActivity
    @Provides
    ChangePasswordContract.Actions provideChangePasswordPresenter(ChangePasswordUseCase changePasswordUseCase) {
        return new ChangePasswordPresenter(changePasswordView, changePasswordUseCase);
    }
}
