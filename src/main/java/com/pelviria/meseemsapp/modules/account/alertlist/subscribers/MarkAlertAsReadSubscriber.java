/*
 * Receives the outcome of marking one alert as read. A failure goes to the exception logger and
 * success needs nothing further, so the user sees no feedback either way.
 */
package com.pelviria.meseemsapp.modules.account.alertlist.subscribers;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class MarkAlertAsReadSubscriber implements CompletableSubscriber {
  @Override
  public void onError(Throwable throwable) {
    ExceptionLogger.getInstance().logException(throwable);
  }

  @Override
  public void onCompleted() {

  }
}
