/*
 * Binds the app's analytics logger as one app-wide object, built as the Firebase-backed
 * implementation from the application context.
 */
package com.pelviria.meseemsapp.di;

import android.app.Application;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.library.analytics.AnalyticsEventLoggerFirebaseImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger2 configuration AnalyticsModule token class
 */
@Module
public class AnalyticsModule {

    @Provides
    @Singleton
    AnalyticsEventLogger providesUserActionsAnalyticsLogger(Application application)
    {
        // Passes the application context rather than the Application itself, so the logger is
        // given only the process-wide context.
        return new AnalyticsEventLoggerFirebaseImpl(application.getApplicationContext());
    }

}
