/*
 * Supplies the set-password use case and presenter, both in the per-activity scope. The view is
 * passed in at construction, and the module hands it to the presenter it creates. The use case is
 * built from the schedulers and the account API service that the component gets from its parent.
 */
package com.pelviria.meseemsapp.modules.account.preferences.setPassword.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.preferences.setPassword.SetPasswordUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.preferences.setPassword.presenter.SetPasswordContract;
import com.pelviria.meseemsapp.modules.account.preferences.setPassword.presenter.SetPasswordPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SetPasswordModule {
    /**
     * The module holds this view, and every presenter it creates is bound to it, so one module
     * instance serves one screen.
     */
    private SetPasswordContract.View setPasswordView;

    public SetPasswordModule(SetPasswordContract.View setPasswordView) {
        this.setPasswordView = setPasswordView;
    }

    @PerActivity
    @Provides
    SetPasswordUseCase provideSetPasswordUseCase(
            ExecutionSchedulersRx2 executionSchedulersRx2,
            AccountApiService accountApiService) {
        return new SetPasswordUseCase(executionSchedulersRx2, accountApiService);
    }

    /**
     * The presenter is returned as SetPasswordContract.Actions, so injected code sees only the
     * contract methods.
     */
    @PerActivity
    @Provides
    SetPasswordContract.Actions provideSetPasswordPresenter(
            SetPasswordUseCase setPasswordUseCase) {
        return new SetPasswordPresenter(
                setPasswordView,
                setPasswordUseCase);
    }
}
