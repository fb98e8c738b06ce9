/*
 * Supplies the analytics logger on demand. get() pulls the Application from its provider and
 * passes it, with the module, to the static helper, which calls the module method and rejects a
 * null result. This factory caches nothing, so each get() builds a new logger; keeping the single
 * instance that @Singleton promises is left to whatever wraps this factory.
 */
package com.pelviria.meseemsapp.di;

import android.app.Application;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvidesUserActionsAnalyticsLoggerFactory implements Factory<AnalyticsEventLogger> {
  private final AnalyticsModule module;

  private final Provider<Application> applicationProvider;

  public AnalyticsModule_ProvidesUserActionsAnalyticsLoggerFactory(AnalyticsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AnalyticsEventLogger get() {
    // The Application is resolved at each call, not when the factory is created.
    return providesUserActionsAnalyticsLogger(module, applicationProvider.get());
  }

  public static AnalyticsModule_ProvidesUserActionsAnalyticsLoggerFactory create(
      AnalyticsModule module, Provider<Application> applicationProvider) {
    return new AnalyticsModule_ProvidesUserActionsAnalyticsLoggerFactory(module, applicationProvider);
  }

  public static AnalyticsEventLogger providesUserActionsAnalyticsLogger(AnalyticsModule instance,
      Application application) {
    // A null return from the module method fails here with this message instead of reaching
    // callers.
    return Preconditions.checkNotNull(instance.providesUserActionsAnalyticsLogger(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
