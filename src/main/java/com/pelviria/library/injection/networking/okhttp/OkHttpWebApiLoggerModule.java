/*
 * Exposes the AnalyticsEventLogger given at construction to the graph; every request returns that
 * same object.
 */
package com.pelviria.library.injection.networking.okhttp;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.Provides;

@dagger.Module
public class OkHttpWebApiLoggerModule {

    private AnalyticsEventLogger logger;

    public OkHttpWebApiLoggerModule(AnalyticsEventLogger logger) {
        this.logger = logger;
    }

    @Provides
    AnalyticsEventLogger providesAnalyticsEventLogger() {
        return logger;
    }
}
