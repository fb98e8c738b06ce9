/*
 * Fills the two @Inject fields of FaqContentFragment from its providers. injectMembers takes one
 * instance from each provider, the presenter first and then the logger, and writes them through
 * the static inject methods. The fields are assigned directly, so they must stay non-private and
 * in this package.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqContent;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqContentFragment_MembersInjector implements MembersInjector<FaqContentFragment> {
    private final Provider<FaqContentContract.Actions> presenterProvider;

    private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

    public FaqContentFragment_MembersInjector(
            Provider<FaqContentContract.Actions> presenterProvider,
            Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
        this.presenterProvider = presenterProvider;
        this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
    }

    /**
     * Factory for the injector. It only stores the providers, so nothing is created until
     * injectMembers runs.
     */
    public static MembersInjector<FaqContentFragment> create(
            Provider<FaqContentContract.Actions> presenterProvider,
            Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
        return new FaqContentFragment_MembersInjector(
                presenterProvider, userActionsEventLoggerProvider);
    }

    @Override
    public void injectMembers(FaqContentFragment instance) {
        // get is called on every injection, so whether each fragment gets a new object or a shared
        // one depends on the scope of each provider.
        injectPresenter(instance, presenterProvider.get());
        injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
    }

    public static void injectPresenter(FaqContentFragment instance, FaqContentContract.Actions presenter) {
        instance.presenter = presenter;
    }

    public static void injectUserActionsEventLogger(
            FaqContentFragment instance, AnalyticsEventLogger userActionsEventLogger) {
        instance.userActionsEventLogger = userActionsEventLogger;
    }
}
