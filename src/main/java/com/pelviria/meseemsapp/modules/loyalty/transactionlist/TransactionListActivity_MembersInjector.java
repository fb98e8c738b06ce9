/*
 * Writes the activity's two injected fields, the analytics logger and the presenter, from
 * providers held since construction. injectMembers calls get on each provider every time it runs,
 * logger first and presenter second. The static inject methods each set one field directly and
 * need no instance of this class. Because the fields are assigned by name from this class, they
 * must stay non-private in TransactionListActivity.
 */
package com.pelviria.meseemsapp.modules.loyalty.transactionlist;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.modules.loyalty.transactionlist.presenter.TransactionListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionListActivity_MembersInjector implements MembersInjector<TransactionListActivity> {
  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  private final Provider<TransactionListPresenter> presenterProvider;

  public TransactionListActivity_MembersInjector(
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider,
      Provider<TransactionListPresenter> presenterProvider) {
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking the same two providers.
   */
  public static MembersInjector<TransactionListActivity> create(
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider,
      Provider<TransactionListPresenter> presenterProvider) {
    return new TransactionListActivity_MembersInjector(
        userActionsEventLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TransactionListActivity instance) {
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectUserActionsEventLogger(TransactionListActivity instance,
      AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }

  public static void injectPresenter(TransactionListActivity instance,
      TransactionListPresenter presenter) {
    instance.presenter = presenter;
  }
}
