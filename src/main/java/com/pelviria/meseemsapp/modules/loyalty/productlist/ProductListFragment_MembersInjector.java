/*
 * Injects the presenter and analytics logger into ProductListFragment's fields. injectMembers
 * resolves each provider on every call and assigns the values through the static inject methods.
 * Those methods write the fields directly, which requires the fields to be non-private and in the
 * same package. create and the constructor only store the providers, so nothing is resolved until
 * injection runs.
 */
package com.pelviria.meseemsapp.modules.loyalty.productlist;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductListFragment_MembersInjector implements MembersInjector<ProductListFragment> {
  private final Provider<ProductListContract.Actions> presenterProvider;

  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  public ProductListFragment_MembersInjector(
      Provider<ProductListContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
  }

  public static MembersInjector<ProductListFragment> create(
      Provider<ProductListContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    return new ProductListFragment_MembersInjector(presenterProvider, userActionsEventLoggerProvider);
  }

  @Override
  public void injectMembers(ProductListFragment instance) {
    // The presenter is assigned before the logger. Each value is fetched fresh from its provider
    // for this fragment instance.
    injectPresenter(instance, presenterProvider.get());
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
  }

  public static void injectPresenter(ProductListFragment instance,
      ProductListContract.Actions presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserActionsEventLogger(ProductListFragment instance,
      AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }
}
