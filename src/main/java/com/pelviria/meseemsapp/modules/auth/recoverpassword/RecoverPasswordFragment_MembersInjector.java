/*
 * Fills RecoverPasswordFragment's @Inject fields. injectMembers takes one value from each provider
 * per call and writes it straight into the field, presenter first, then the analytics logger.
 * Because the fields are assigned directly, they must stay non-private and in this package. The
 * static inject methods can also set a single field without using the providers.
 */
package com.pelviria.meseemsapp.modules.auth.recoverpassword;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of RecoverPasswordFragment: the presenter, then the analytics logger.
 */
public final class RecoverPasswordFragment_MembersInjector implements MembersInjector<RecoverPasswordFragment> {
    /**
     * A new value is requested from this provider on each injectMembers call. Whether it is the
     * same instance each time depends on how the provider is bound.
     */
    private final Provider<RecoverPasswordPresenter> presenterProvider;
    private final Provider<AnalyticsEventLogger> analyticsLoggerProvider;

    public RecoverPasswordFragment_MembersInjector(Provider<RecoverPasswordPresenter> presenterProvider,
                                                   Provider<AnalyticsEventLogger> analyticsLoggerProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsLoggerProvider = analyticsLoggerProvider;
    }

    /**
     * A static factory with the same arguments as the constructor.
     */
    public static MembersInjector<RecoverPasswordFragment> create(Provider<RecoverPasswordPresenter> presenterProvider,
                                                                  Provider<AnalyticsEventLogger> analyticsLoggerProvider) {
        return new RecoverPasswordFragment_MembersInjector(presenterProvider, analyticsLoggerProvider);
    }

    @Override
    public void injectMembers(RecoverPasswordFragment instance) {
        // The order matters only if obtaining one value depends on the other. The presenter is
        // always obtained and set first.
        injectPresenter(instance, presenterProvider.get());
        injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    }

    /**
     * The value is assigned as given, with no null check.
     */
    public static void injectPresenter(RecoverPasswordFragment instance, RecoverPasswordPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAnalyticsLogger(RecoverPasswordFragment instance, AnalyticsEventLogger analyticsLogger) {
        instance.analyticsLogger = analyticsLogger;
    }
}
