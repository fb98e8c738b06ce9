/*
 * Fills the two injected fields of an already built IntroductionActivity from providers.
 * injectMembers asks each provider for one value per call and passes it to a static setter. The
 * component can also call those setters on their own with values it already holds. The setters
 * write the fields directly, so the fields must stay visible to this package.
 */
package com.pelviria.meseemsapp.modules.account.introduction;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of IntroductionActivity: the analytics logger, then the presenter.
 */
public final class IntroductionActivity_MembersInjector implements MembersInjector<IntroductionActivity> {
    private final Provider<AnalyticsEventLogger> analyticsLoggerProvider;
    private final Provider<IntroductionPresenter> presenterProvider;

    public IntroductionActivity_MembersInjector(Provider<AnalyticsEventLogger> analyticsLoggerProvider,
                                                Provider<IntroductionPresenter> presenterProvider) {
        this.analyticsLoggerProvider = analyticsLoggerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<IntroductionActivity> create(Provider<AnalyticsEventLogger> analyticsLoggerProvider,
                                                               Provider<IntroductionPresenter> presenterProvider) {
        return new IntroductionActivity_MembersInjector(analyticsLoggerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(IntroductionActivity instance) {
        // Every call runs get() on both providers again. Whether the activity receives a shared
        // object or a new one depends on the provider, for example a DoubleCheck-wrapped one.
        injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectAnalyticsLogger(IntroductionActivity instance, AnalyticsEventLogger analyticsLogger) {
        instance.analyticsLogger = analyticsLogger;
    }

    public static void injectPresenter(IntroductionActivity instance, IntroductionPresenter presenter) {
        instance.presenter = presenter;
    }
}
