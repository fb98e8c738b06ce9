/*
 * Sets PublicationListActivity's injected analytics logger field. injectMembers pulls a fresh
 * value from the Provider on each call and hands it to the static setter. A component can also
 * call that setter directly with a logger it has already resolved.
 */
package com.pelviria.meseemsapp.modules.survey.publication.listing;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicationListActivity_MembersInjector implements MembersInjector<PublicationListActivity> {
    private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

    public PublicationListActivity_MembersInjector(Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
        this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
    }

    public static MembersInjector<PublicationListActivity> create(Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
        return new PublicationListActivity_MembersInjector(userActionsEventLoggerProvider);
    }

    @Override
    public void injectMembers(PublicationListActivity instance) {
        injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
    }

    /**
     * Assigns the activity's field directly from another class, which is why that field cannot be
     * private.
     */
    public static void injectUserActionsEventLogger(PublicationListActivity instance, AnalyticsEventLogger userActionsEventLogger) {
        instance.userActionsEventLogger = userActionsEventLogger;
    }
}
