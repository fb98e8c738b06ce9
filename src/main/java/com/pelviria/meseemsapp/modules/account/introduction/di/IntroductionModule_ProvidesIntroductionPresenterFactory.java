/*
 * Turns the module's presenter method into a Provider the component can hold. On each call, get()
 * resolves the logger from its provider and passes it, with the stored module, to the static
 * method. That method calls the module and rejects a null result. Because it is static, callers
 * that already have a module and a logger can build a presenter without a factory instance.
 */
package com.pelviria.meseemsapp.modules.account.introduction.di;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.modules.account.introduction.IntroductionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts the module's presenter method to a Provider; each get() builds a new presenter, and the
 * component's DoubleCheck keeps the first one.
 */
public final class IntroductionModule_ProvidesIntroductionPresenterFactory implements Factory<IntroductionPresenter> {
    private final IntroductionModule module;
    private final Provider<AnalyticsEventLogger> analyticsEventLoggerProvider;

    public IntroductionModule_ProvidesIntroductionPresenterFactory(IntroductionModule module,
                                                                   Provider<AnalyticsEventLogger> analyticsEventLoggerProvider) {
        this.module = module;
        this.analyticsEventLoggerProvider = analyticsEventLoggerProvider;
    }

    @Override
    public IntroductionPresenter get() {
        return providesIntroductionPresenter(module, analyticsEventLoggerProvider.get());
    }

    public static IntroductionModule_ProvidesIntroductionPresenterFactory create(IntroductionModule module,
                                                                                 Provider<AnalyticsEventLogger> analyticsEventLoggerProvider) {
        return new IntroductionModule_ProvidesIntroductionPresenterFactory(module, analyticsEventLoggerProvider);
    }

    public static IntroductionPresenter providesIntroductionPresenter(IntroductionModule instance,
                                                                      AnalyticsEventLogger analyticsEventLogger) {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        // A faulty module therefore fails here, when the presenter is resolved, instead of leaving
        // a null presenter in the activity.
        return Preconditions.checkNotNull(instance.providesIntroductionPresenter(analyticsEventLogger),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
