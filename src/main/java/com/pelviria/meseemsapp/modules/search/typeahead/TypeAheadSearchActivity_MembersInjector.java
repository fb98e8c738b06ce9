/*
 * Fills the analytics logger field of TypeAheadSearchActivity. The instance form fetches a logger
 * from its provider on each injectMembers call; the static form sets a given logger directly.
 */
package com.pelviria.meseemsapp.modules.search.typeahead;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TypeAheadSearchActivity_MembersInjector
    implements MembersInjector<TypeAheadSearchActivity> {
  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  public TypeAheadSearchActivity_MembersInjector(
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
  }

  public static MembersInjector<TypeAheadSearchActivity> create(
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    return new TypeAheadSearchActivity_MembersInjector(userActionsEventLoggerProvider);
  }

  @Override
  public void injectMembers(TypeAheadSearchActivity instance) {
    // A fresh get per injection; whether the same logger returns depends on the provider passed
    // in.
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why the field is not private and this
   * class shares its package.
   */
  public static void injectUserActionsEventLogger(
      TypeAheadSearchActivity instance, AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }
}
