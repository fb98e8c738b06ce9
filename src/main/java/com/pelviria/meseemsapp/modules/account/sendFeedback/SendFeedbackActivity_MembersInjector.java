/*
 * Fills the activity's two injected fields from providers. injectMembers pulls one presenter and
 * one analytics logger from their providers and writes them straight into the fields. Each static
 * helper sets a single field, so both fields must stay visible from this package for these writes
 * to work.
 */
package com.pelviria.meseemsapp.modules.account.sendFeedback;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.modules.account.sendFeedback.presenter.SendFeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendFeedbackActivity_MembersInjector
    implements MembersInjector<SendFeedbackActivity> {
  private final Provider<SendFeedbackPresenter> presenterProvider;

  private final Provider<AnalyticsEventLogger> userActionsEventLoggerProvider;

  public SendFeedbackActivity_MembersInjector(
      Provider<SendFeedbackPresenter> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    this.presenterProvider = presenterProvider;
    this.userActionsEventLoggerProvider = userActionsEventLoggerProvider;
  }

  /**
   * A factory that only stores the two providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<SendFeedbackActivity> create(
      Provider<SendFeedbackPresenter> presenterProvider,
      Provider<AnalyticsEventLogger> userActionsEventLoggerProvider) {
    return new SendFeedbackActivity_MembersInjector(presenterProvider, userActionsEventLoggerProvider);
  }

  @Override
  public void injectMembers(SendFeedbackActivity instance) {
    // The providers are asked again on each call, so whether instances are shared depends on how
    // each provider is scoped.
    injectPresenter(instance, presenterProvider.get());
    injectUserActionsEventLogger(instance, userActionsEventLoggerProvider.get());
  }

  public static void injectPresenter(
      SendFeedbackActivity instance, SendFeedbackPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUserActionsEventLogger(
      SendFeedbackActivity instance, AnalyticsEventLogger userActionsEventLogger) {
    instance.userActionsEventLogger = userActionsEventLogger;
  }
}
