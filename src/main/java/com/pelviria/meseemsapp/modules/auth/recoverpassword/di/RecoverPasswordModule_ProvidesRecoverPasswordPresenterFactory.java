/*
 * Adapts the module's presenter method to a Provider. Each get first pulls a use case and a logger
 * from the stored providers, then passes them with the module to the static method. That method
 * throws NullPointerException if the module returns null.
 */
package com.pelviria.meseemsapp.modules.auth.recoverpassword.di;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.account.RecoverPasswordUseCase;
import com.pelviria.meseemsapp.modules.auth.recoverpassword.RecoverPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecoverPasswordModule_ProvidesRecoverPasswordPresenterFactory implements Factory<RecoverPasswordPresenter> {
    private final RecoverPasswordModule module;
    private final Provider<RecoverPasswordUseCase> recoverPasswordUseCaseProvider;
    private final Provider<AnalyticsEventLogger> analyticsEventLoggerProvider;

    public RecoverPasswordModule_ProvidesRecoverPasswordPresenterFactory(RecoverPasswordModule module,
                                                                         Provider<RecoverPasswordUseCase> recoverPasswordUseCaseProvider,
                                                                         Provider<AnalyticsEventLogger> analyticsEventLoggerProvider) {
        this.module = module;
        this.recoverPasswordUseCaseProvider = recoverPasswordUseCaseProvider;
        this.analyticsEventLoggerProvider = analyticsEventLoggerProvider;
    }

    /**
     * Nothing is cached here, so every call reaches both providers; the component wraps this
     * factory in DoubleCheck to keep one presenter.
     */
    @Override
    public RecoverPasswordPresenter get() {
        return providesRecoverPasswordPresenter(module, recoverPasswordUseCaseProvider.get(), analyticsEventLoggerProvider.get());
    }

    /**
     * This is how the component creates the factory; it does the same as the constructor.
     */
    public static RecoverPasswordModule_ProvidesRecoverPasswordPresenterFactory create(RecoverPasswordModule module,
                                                                                       Provider<RecoverPasswordUseCase> recoverPasswordUseCaseProvider,
                                                                                       Provider<AnalyticsEventLogger> analyticsEventLoggerProvider) {
        return new RecoverPasswordModule_ProvidesRecoverPasswordPresenterFactory(module, recoverPasswordUseCaseProvider, analyticsEventLoggerProvider);
    }

    /**
     * Static so a caller that already has the arguments can build a presenter without a factory;
     * the null check still applies.
     */
    public static RecoverPasswordPresenter providesRecoverPasswordPresenter(RecoverPasswordModule instance,
                                                                            RecoverPasswordUseCase recoverPasswordUseCase,
                                                                            AnalyticsEventLogger analyticsEventLogger) {
        return Preconditions.checkNotNull(instance.providesRecoverPasswordPresenter(recoverPasswordUseCase, analyticsEventLogger),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
