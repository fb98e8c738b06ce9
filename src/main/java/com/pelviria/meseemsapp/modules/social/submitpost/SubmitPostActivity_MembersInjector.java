/*
 * Supplies SubmitPostActivity's two @Inject fields, the presenter and the analytics logger, by
 * writing them straight into the activity's package-private fields. Each injectMembers call reads
 * the presenter provider first and then the logger provider. Whether separate calls share the same
 * objects depends on how those providers are scoped.
 */
package com.pelviria.meseemsapp.modules.social.submitpost;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmitPostActivity_MembersInjector implements MembersInjector<SubmitPostActivity> {

    public SubmitPostActivity_MembersInjector(final Provider<SubmitPostContract.Actions> presenterProvider,
                                              final Provider<AnalyticsEventLogger> userActionEventLoggerProvider) {
        this.presenterProvider = presenterProvider;
        this.userActionEventLoggerProvider = userActionEventLoggerProvider;
    }

    private final Provider<SubmitPostContract.Actions> presenterProvider;
    private final Provider<AnalyticsEventLogger> userActionEventLoggerProvider;

    @Override
    public void injectMembers(final SubmitPostActivity instance) {
        // The static inject methods take the instance and the value as arguments, so they can also
        // be called without this object's providers.
        injectPresenter(instance, presenterProvider.get());
        injectUserActionEventLogger(instance, userActionEventLoggerProvider.get());
    }

    public static MembersInjector<SubmitPostActivity> create(
            final Provider<SubmitPostContract.Actions> presenterProvider,
            final Provider<AnalyticsEventLogger> userActionEventLoggerProvider) {
        return new SubmitPostActivity_MembersInjector(presenterProvider, userActionEventLoggerProvider);
    }

    public static void injectPresenter(final SubmitPostActivity instance, final SubmitPostContract.Actions presenter) {
        // This assignment compiles only because the field is package-private and this class is in
        // the activity's package.
        instance.presenter = presenter;
    }

    public static void injectUserActionEventLogger(final SubmitPostActivity instance,
                                                   final AnalyticsEventLogger userActionEventLogger) {
        instance.userActionEventLogger = userActionEventLogger;
    }
}
