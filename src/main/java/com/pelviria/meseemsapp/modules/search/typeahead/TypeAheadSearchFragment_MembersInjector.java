/*
 * Writes the presenter and the analytics logger into a TypeAheadSearchFragment, taking them from
 * two providers. injectMembers gets one value from each provider on every call and hands them to
 * the static setters, which can also be called on their own. The setters assign the fragment's
 * fields directly, so those fields must stay non-private and in this package.
 */
package com.pelviria.meseemsapp.modules.search.typeahead;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TypeAheadSearchFragment_MembersInjector implements MembersInjector<TypeAheadSearchFragment> {

  private final Provider<TypeAheadSearchContract.Actions> presenterProvider;

  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  public TypeAheadSearchFragment_MembersInjector(
      Provider<TypeAheadSearchContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
  }

  public static MembersInjector<TypeAheadSearchFragment> create(
      Provider<TypeAheadSearchContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    return new TypeAheadSearchFragment_MembersInjector(presenterProvider, userActionsEventLoggerProvider);
  }

  @Override
  public void injectMembers(TypeAheadSearchFragment instance) {
    // The presenter is set before the logger. Each call takes whatever its provider's get()
    // returns at that moment.
    injectPresenter(instance, presenterProvider.get());
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
  }

  public static void injectPresenter(TypeAheadSearchFragment instance,
      TypeAheadSearchContract.Actions presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserActionsEventLogger(TypeAheadSearchFragment instance,
      AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }
}
