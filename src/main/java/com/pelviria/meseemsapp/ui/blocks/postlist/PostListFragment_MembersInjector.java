/*
 * Fills the two injected fields of PostListFragment. It keeps one provider for the refresh
 * dispatcher and one for the analytics logger, and injectMembers asks each provider for a value
 * and stores it through the static setters. The setters assign the fields directly, which works
 * only because those fields are package-visible and this class is in the same package.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostListFragment_MembersInjector implements MembersInjector<PostListFragment> {
  private final Provider<RefreshableViewDispatcher> refreshableViewDispatcherProvider;

  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  public PostListFragment_MembersInjector(
      Provider<RefreshableViewDispatcher> refreshableViewDispatcherProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    this.refreshableViewDispatcherProvider = refreshableViewDispatcherProvider;
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<PostListFragment> create(
      Provider<RefreshableViewDispatcher> refreshableViewDispatcherProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    return new PostListFragment_MembersInjector(
        refreshableViewDispatcherProvider, userActionsEventLoggerProvider);
  }

  /**
   * The providers are queried on every call, so injecting twice may store different objects,
   * depending on how each provider scopes its values.
   */
  @Override
  public void injectMembers(PostListFragment instance) {
    injectRefreshableViewDispatcher(instance, refreshableViewDispatcherProvider.get());
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
  }

  /**
   * Static, so a caller that already holds a dispatcher can set the field without going through a
   * provider.
   */
  public static void injectRefreshableViewDispatcher(
      PostListFragment instance, RefreshableViewDispatcher refreshableViewDispatcher) {
    instance.refreshableViewDispatcher = refreshableViewDispatcher;
  }

  public static void injectUserActionsEventLogger(
      PostListFragment instance, AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }
}
