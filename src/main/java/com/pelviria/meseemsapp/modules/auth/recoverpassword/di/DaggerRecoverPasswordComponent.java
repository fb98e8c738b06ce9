/*
 * Builds and wires the object graph for one recover-password fragment. The builder needs an
 * AppComponent and a RecoverPasswordModule, and the constructor links all providers once in
 * initialize. Schedulers, the account API and the analytics logger are fetched from AppComponent
 * on every get. The use case and the presenter are wrapped in DoubleCheck, so each is built once
 * per component instance, and the presenter always receives that one use case. The inject method
 * hands the fragment the cached presenter plus a logger read straight from AppComponent.
 */
package com.pelviria.meseemsapp.modules.auth.recoverpassword.di;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RecoverPasswordUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.auth.recoverpassword.RecoverPasswordFragment;
import com.pelviria.meseemsapp.modules.auth.recoverpassword.RecoverPasswordFragment_MembersInjector;
import com.pelviria.meseemsapp.modules.auth.recoverpassword.RecoverPasswordPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph of one RecoverPasswordFragment: the presenter and its use case from
 * RecoverPasswordModule; schedulers, the account API and the analytics logger from AppComponent.
 */
public final class DaggerRecoverPasswordComponent implements RecoverPasswordComponent {
    /**
     * Kept after initialize because injectRecoverPasswordFragment reads the logger from it
     * directly, not through analyticsUserActionsLoggerProvider.
     */
    private final AppComponent appComponent;

    private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

    private Provider<AccountApiService> accountApiServiceProvider;

    private Provider<RecoverPasswordUseCase> providesRecoverPasswordUseCaseProvider;

    private Provider<AnalyticsEventLogger> analyticsUserActionsLoggerProvider;

    private Provider<RecoverPasswordPresenter> providesRecoverPasswordPresenterProvider;

    /**
     * Only Builder.build calls this, and only after it has checked that both arguments were set.
     */
    private DaggerRecoverPasswordComponent(RecoverPasswordModule moduleParam, AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        initialize(moduleParam, appComponentParam);
    }

    public static RecoverPasswordComponent.RecoverPasswordComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory captures the provider objects it is given, so the use case
     * provider must exist before the presenter factory is created from it.
     */
    private void initialize(final RecoverPasswordModule moduleParam, final AppComponent appComponentParam) {
        this.executionSchedulersRx2Provider = new ExecutionSchedulersRx2Provider(appComponentParam);
        this.accountApiServiceProvider = new AccountApiServiceProvider(appComponentParam);
        // DoubleCheck caches the first result, so the module's use case method runs at most once
        // for this component, matching its @PerActivity scope.
        this.providesRecoverPasswordUseCaseProvider = DoubleCheck.provider(RecoverPasswordModule_ProvidesRecoverPasswordUseCaseFactory
                .create(moduleParam, executionSchedulersRx2Provider, accountApiServiceProvider));
        this.analyticsUserActionsLoggerProvider = new AnalyticsUserActionsLoggerProvider(appComponentParam);
        // Also cached, so injecting a second fragment with the same component yields the same
        // presenter, still bound to the module's view and e-mail.
        this.providesRecoverPasswordPresenterProvider = DoubleCheck.provider(RecoverPasswordModule_ProvidesRecoverPasswordPresenterFactory
                .create(moduleParam, providesRecoverPasswordUseCaseProvider, analyticsUserActionsLoggerProvider));
    }

    @Override
    public void inject(RecoverPasswordFragment fragment) {
        injectRecoverPasswordFragment(fragment);
    }

    /**
     * A null logger from AppComponent throws NullPointerException with the message below instead
     * of being injected; the presenter has already been set by then.
     */
    private RecoverPasswordFragment injectRecoverPasswordFragment(RecoverPasswordFragment instance) {
        RecoverPasswordFragment_MembersInjector.injectPresenter(instance, providesRecoverPasswordPresenterProvider.get());
        RecoverPasswordFragment_MembersInjector.injectAnalyticsLogger(instance, Preconditions.checkNotNull(
                appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Each setter throws NullPointerException on null at once; build throws IllegalStateException
     * if either setter was never called.
     */
    private static final class Builder implements RecoverPasswordComponent.RecoverPasswordComponentBuilder {
        private AppComponent appComponent;

        private RecoverPasswordModule module;

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder module(RecoverPasswordModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public RecoverPasswordComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(module, RecoverPasswordModule.class);
            return new DaggerRecoverPasswordComponent(module, appComponent);
        }
    }

    /**
     * Not cached: every get asks AppComponent again and fails fast if it returns null.
     */
    private static class ExecutionSchedulersRx2Provider implements Provider<ExecutionSchedulersRx2> {
        private final AppComponent appComponent;

        ExecutionSchedulersRx2Provider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ExecutionSchedulersRx2 get() {
            return Preconditions.checkNotNull(appComponent.executionSchedulersRx2(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as the schedulers provider, for the account API.
     */
    private static class AccountApiServiceProvider implements Provider<AccountApiService> {
        private final AppComponent appComponent;

        AccountApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AccountApiService get() {
            return Preconditions.checkNotNull(appComponent.accountApiService(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern again; it feeds only the presenter factory.
     */
    private static class AnalyticsUserActionsLoggerProvider implements Provider<AnalyticsEventLogger> {
        private final AppComponent appComponent;

        AnalyticsUserActionsLoggerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AnalyticsEventLogger get() {
            return Preconditions.checkNotNull(appComponent.AnalyticsUserActionsLogger(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
