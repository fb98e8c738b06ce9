/*
 * Sets the analyticsEventLogger field on an OkHttpWebApiLoggerInterceptor. injectMembers takes a
 * logger from its provider each time. The static method writes a value supplied by the caller, as
 * DaggerOkHttpComponent does with the module's logger.
 */
package com.pelviria.library.injection.networking.okhttp;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OkHttpWebApiLoggerInterceptor_MembersInjector implements MembersInjector<OkHttpWebApiLoggerInterceptor> {
  private final Provider<AnalyticsEventLogger> analyticsEventLoggerProvider;

  public OkHttpWebApiLoggerInterceptor_MembersInjector(
      Provider<AnalyticsEventLogger> analyticsEventLoggerProvider) {  
    this.analyticsEventLoggerProvider = analyticsEventLoggerProvider;
  }

  public static MembersInjector<OkHttpWebApiLoggerInterceptor> create(Provider<AnalyticsEventLogger> analyticsEventLoggerProvider) {
    return new OkHttpWebApiLoggerInterceptor_MembersInjector(analyticsEventLoggerProvider);
  }

  @Override
  public void injectMembers(OkHttpWebApiLoggerInterceptor instance) {  
    injectAnalyticsEventLogger(instance, analyticsEventLoggerProvider.get());
  }

  public static void injectAnalyticsEventLogger(OkHttpWebApiLoggerInterceptor instance, AnalyticsEventLogger analyticsEventLogger) {
    // A direct write to a package-private field with no null check, so a null logger is stored as
    // it is.
    instance.analyticsEventLogger = analyticsEventLogger;
  }
}
