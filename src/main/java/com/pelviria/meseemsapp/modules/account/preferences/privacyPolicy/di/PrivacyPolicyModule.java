/*
 * Dagger module that carries the privacy-policy view and builds the screen's objects. It makes a
 * use case from schedulers and the account API service, then a presenter from that use case and
 * the stored view. Both methods are @PerActivity, so a scoped component keeps one of each.
 */
package com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.preferences.privacyPolicy.LoadPrivacyPolicyUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.presenter.PrivacyPolicyContract;
import com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.presenter.PrivacyPolicyPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PrivacyPolicyModule {

    // Properties

    private final PrivacyPolicyContract.View privacyPolicyView;

    // Life cycle

    public PrivacyPolicyModule(PrivacyPolicyContract.View view) {
        // The view is fixed at construction, so every presenter made by this module talks to that
        // same view.
        privacyPolicyView = view;
    }

    // Providers

    @PerActivity
    @Provides
    PrivacyPolicyContract.Actions providePrivacyPolicyPresenter(LoadPrivacyPolicyUseCase loadPrivacyPolicyUseCase) {
        return new PrivacyPolicyPresenter(privacyPolicyView, loadPrivacyPolicyUseCase);
    }

    @PerActivity
    @Provides
    LoadPrivacyPolicyUseCase provideLoadPrivacyPolicyUseCase(ExecutionSchedulersRx2 schedulers, AccountApiService accountApiService) {
        // Each call builds a new use case; any reuse comes from the component's scoping, not from
        // this method.
        return new LoadPrivacyPolicyUseCase(schedulers, accountApiService);
    }
}
