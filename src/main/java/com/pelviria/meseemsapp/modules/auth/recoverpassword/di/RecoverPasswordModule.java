/*
 * Supplies the recover-password presenter and its use case, both @PerActivity, so one component
 * instance creates each only once. The view and e-mail given to the constructor go straight into
 * every presenter this module builds. The use case is built from schedulers and the account API
 * that the component takes from AppComponent.
 */
package com.pelviria.meseemsapp.modules.auth.recoverpassword.di;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RecoverPasswordUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.auth.recoverpassword.RecoverPasswordPresenter;
import com.pelviria.meseemsapp.modules.auth.recoverpassword.RecoverPasswordView;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the screen and the e-mail it was opened with; the presenter it provides is bound to both.
 */
@Module
public class RecoverPasswordModule {

    private final RecoverPasswordView view;
    private final String email;

    /**
     * Neither argument is checked here, and a null e-mail is passed on to the presenter as it is.
     */
    public RecoverPasswordModule(RecoverPasswordView view, String email) {
        this.view = view;
        this.email = email;
    }

    @PerActivity
    @Provides
    RecoverPasswordPresenter providesRecoverPasswordPresenter(RecoverPasswordUseCase recoverPasswordUseCase,
                                                              AnalyticsEventLogger analyticsEventLogger) {
        // Each call builds a new presenter; a single instance depends on the component caching
        // this method's result.
        return new RecoverPasswordPresenter(view, email, recoverPasswordUseCase, analyticsEventLogger);
    }

    @PerActivity
    @Provides
    RecoverPasswordUseCase providesRecoverPasswordUseCase(ExecutionSchedulersRx2 executionSchedulersRx2,
                                                          AccountApiService accountApiService) {
        return new RecoverPasswordUseCase(executionSchedulersRx2, accountApiService);
    }
}
