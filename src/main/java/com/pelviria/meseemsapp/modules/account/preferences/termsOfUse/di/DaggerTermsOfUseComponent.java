/*
 * Builds the Terms-of-Use object graph. The Builder collects the module and AppComponent, the
 * constructor wires every provider once in initialize, and inject sets the activity's presenter.
 * The use case and presenter providers are wrapped in DoubleCheck, so each component instance
 * creates each of them at most once. The presenter provider pulls from the use-case provider,
 * which pulls schedulers and the API service from AppComponent on demand.
 */
package com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.preferences.termsOfUse.LoadTermsOfUseUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.TermsOfUseActivity;
import com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.TermsOfUseActivity_MembersInjector;
import com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.presenter.TermsOfUseContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class DaggerTermsOfUseComponent implements TermsOfUseComponent {
    /**
     * These provider fields are assigned only in initialize, which the private constructor calls
     * once.
     */
    private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

    private Provider<AccountApiService> accountApiServiceProvider;

    private Provider<LoadTermsOfUseUseCase> provideLoadTermsOfUseUseCaseProvider;

    private Provider<TermsOfUseContract.Actions> provideTermsOfUsePresenterProvider;

    private DaggerTermsOfUseComponent(TermsOfUseModule termsOfUseModuleParam, AppComponent appComponentParam) {
        initialize(termsOfUseModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the use-case provider must be assigned before the presenter factory receives
     * it, otherwise that factory would capture null.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final TermsOfUseModule termsOfUseModuleParam, final AppComponent appComponentParam) {
        this.executionSchedulersRx2Provider =
                new com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2(appComponentParam);
        this.accountApiServiceProvider =
                new com_pelviria_meseemsapp_di_AppComponent_accountApiService(appComponentParam);
        // DoubleCheck memoizes: the first get() builds the use case through the module, and later
        // calls return that same instance, matching @PerActivity.
        this.provideLoadTermsOfUseUseCaseProvider = DoubleCheck.provider(TermsOfUseModule_ProvideLoadTermsOfUseUseCaseFactory.create(termsOfUseModuleParam, executionSchedulersRx2Provider, accountApiServiceProvider));
        this.provideTermsOfUsePresenterProvider = DoubleCheck.provider(TermsOfUseModule_ProvideTermsOfUsePresenterFactory.create(termsOfUseModuleParam, provideLoadTermsOfUseUseCaseProvider));
    }

    @Override
    public void inject(TermsOfUseActivity activity) {
        injectTermsOfUseActivity(activity);
    }

    private TermsOfUseActivity injectTermsOfUseActivity(TermsOfUseActivity instance) {
        // Repeated inject calls on the same component hand over the same presenter, while a new
        // component builds a new one.
        TermsOfUseActivity_MembersInjector.injectPresenter(instance, provideTermsOfUsePresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private TermsOfUseModule termsOfUseModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder termsOfUseModule(TermsOfUseModule termsOfUseModule) {
            // A null module throws NullPointerException here, at the setter, rather than later at
            // build time.
            this.termsOfUseModule = Preconditions.checkNotNull(termsOfUseModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException if either setter was never called,
         * so both are mandatory.
         */
        public TermsOfUseComponent build() {
            Preconditions.checkBuilderRequirement(termsOfUseModule, TermsOfUseModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerTermsOfUseComponent(termsOfUseModule, appComponent);
        }
    }

    private static class com_pelviria_meseemsapp_di_AppComponent_accountApiService implements Provider<AccountApiService> {
        private final AppComponent appComponent;

        com_pelviria_meseemsapp_di_AppComponent_accountApiService(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AccountApiService get() {
            // Each call asks AppComponent again, and a null result fails here with this message
            // instead of reaching the use case.
            return Preconditions.checkNotNull(appComponent.accountApiService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2 implements Provider<ExecutionSchedulersRx2> {
        private final AppComponent appComponent;

        com_pelviria_meseemsapp_di_AppComponent_executionSchedulersRx2(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ExecutionSchedulersRx2 get() {
            // Same delegation for schedulers, with the same null check on each call.
            return Preconditions.checkNotNull(appComponent.executionSchedulersRx2(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
