/*
 * Fills the activity's two injected fields from providers. The constructor and create only store
 * the providers. injectMembers asks each provider for an instance when it is called and assigns
 * the logger first, then the presenter, through static helpers that can also be called on their
 * own. The helpers write the fields directly, so those fields must stay visible within this
 * package.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.presenter.FirstInterestTopicSelectionContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstInterestTopicSelectionActivity_MembersInjector
    implements MembersInjector<FirstInterestTopicSelectionActivity> {
  private final Provider<AnalyticsEventLogger> userActionEventLoggerProvider;

  private final Provider<FirstInterestTopicSelectionContract.Actions>
      presenterProvider;

  public FirstInterestTopicSelectionActivity_MembersInjector(
      Provider<AnalyticsEventLogger> userActionEventLoggerProvider,
      Provider<FirstInterestTopicSelectionContract.Actions> presenterProvider) {
    this.userActionEventLoggerProvider = userActionEventLoggerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FirstInterestTopicSelectionActivity> create(
      Provider<AnalyticsEventLogger> userActionEventLoggerProvider,
      Provider<FirstInterestTopicSelectionContract.Actions> presenterProvider) {
    return new FirstInterestTopicSelectionActivity_MembersInjector(
        userActionEventLoggerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FirstInterestTopicSelectionActivity instance) {
    // Each get() runs at injection time. Whether it returns a new or a shared object depends on
    // how the provider was bound.
    injectUserActionEventLogger(instance, userActionEventLoggerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectUserActionEventLogger(
      FirstInterestTopicSelectionActivity instance,
      AnalyticsEventLogger userActionEventLogger) {
    instance.userActionEventLogger = userActionEventLogger;
  }

  public static void injectPresenter(
      FirstInterestTopicSelectionActivity instance,
      FirstInterestTopicSelectionContract.Actions presenter) {
    instance.presenter = presenter;
  }
}
