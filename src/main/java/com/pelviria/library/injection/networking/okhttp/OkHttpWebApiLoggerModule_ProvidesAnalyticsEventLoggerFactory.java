/*
 * Supplies the AnalyticsEventLogger held by OkHttpWebApiLoggerModule. The module returns one
 * stored logger, so repeated get calls yield the same object even though nothing is cached here.
 */
package com.pelviria.library.injection.networking.okhttp;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpWebApiLoggerModule_ProvidesAnalyticsEventLoggerFactory implements Factory<AnalyticsEventLogger> {
  private final OkHttpWebApiLoggerModule module;

  public OkHttpWebApiLoggerModule_ProvidesAnalyticsEventLoggerFactory(
      OkHttpWebApiLoggerModule module) {  
    this.module = module;
  }

  @Override 
  public AnalyticsEventLogger get() {  
    return providesAnalyticsEventLogger(module);
  }

  public static OkHttpWebApiLoggerModule_ProvidesAnalyticsEventLoggerFactory create(OkHttpWebApiLoggerModule module) {  
    return new OkHttpWebApiLoggerModule_ProvidesAnalyticsEventLoggerFactory(module);
  }

  public static AnalyticsEventLogger providesAnalyticsEventLogger(OkHttpWebApiLoggerModule instance) {
    // If the module was built with a null logger, this throws a NullPointerException with the
    // message below instead of injecting null.
    return Preconditions.checkNotNull(
        instance.providesAnalyticsEventLogger(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
