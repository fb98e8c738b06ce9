/*
 * Fills the two injected fields of PostDetailActivity, the presenter and the analytics logger,
 * from Dagger providers. create stores the providers, and injectMembers asks each one for a value
 * at the moment of injection. It hands each value to the static inject methods, which assign the
 * fields directly. That direct assignment from this class is why those activity fields are
 * package-private rather than private.
 */
package com.pelviria.meseemsapp.modules.social.postdetail;

import com.pelviria.domain.analytics.AnalyticsEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostDetailActivity_MembersInjector implements MembersInjector<PostDetailActivity> {
  private final Provider<PostDetailContract.Actions> presenterProvider;

  private final Provider<AnalyticsEventLogger> userActionEventLoggerProvider;

  public PostDetailActivity_MembersInjector(
      Provider<PostDetailContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionEventLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.userActionEventLoggerProvider = userActionEventLoggerProvider;
  }

  public static MembersInjector<PostDetailActivity> create(
      Provider<PostDetailContract.Actions> presenterProvider,
      Provider<AnalyticsEventLogger> userActionEventLoggerProvider) {
    return new PostDetailActivity_MembersInjector(presenterProvider, userActionEventLoggerProvider);
  }

  @Override
  public void injectMembers(PostDetailActivity instance) {
    // Each call to injectMembers pulls fresh values from the providers, so whether instances are
    // shared depends on how the providers are scoped.
    injectPresenter(instance, presenterProvider.get());
    injectUserActionEventLogger(instance, userActionEventLoggerProvider.get());
  }

  public static void injectPresenter(PostDetailActivity instance,
      PostDetailContract.Actions presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserActionEventLogger(PostDetailActivity instance,
      AnalyticsEventLogger userActionEventLogger) {
    instance.userActionEventLogger = userActionEventLogger;
  }
}
