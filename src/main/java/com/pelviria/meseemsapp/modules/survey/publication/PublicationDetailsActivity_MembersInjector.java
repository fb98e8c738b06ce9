/*
 * Holds a provider for the analytics logger and writes its value into a PublicationDetailsActivity
 * when injectMembers runs. The provider is kept from construction and asked only at injection
 * time, so each injected activity gets whatever the provider returns at that moment.
 */
package com.pelviria.meseemsapp.modules.survey.publication;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the analytics logger on PublicationDetailsActivity; the field is package-private so this
 * class, in the same package, can assign it.
 */
public final class PublicationDetailsActivity_MembersInjector implements MembersInjector<PublicationDetailsActivity> {
    /**
     * Kept unresolved until injection; the constructor fetches nothing.
     */
    private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

    public PublicationDetailsActivity_MembersInjector(Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
        this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
    }

    public static MembersInjector<PublicationDetailsActivity> create(Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
        return new PublicationDetailsActivity_MembersInjector(userActionsEventLoggerProvider);
    }

    @Override
    public void injectMembers(PublicationDetailsActivity instance) {
        // One get per injected activity; the value goes through the static setter below.
        injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
    }

    /**
     * Static, so a caller that already holds a logger can set the field without building an
     * injector.
     */
    public static void injectUserActionsEventLogger(PublicationDetailsActivity instance, AnalyticsEventLogger userActionsEventLogger) {
        instance.userActionsEventLogger = userActionsEventLogger;
    }
}
