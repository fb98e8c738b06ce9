/*
 * Completable subscriber for marking an order notification as read: a failure is only logged
 * through the shared ExceptionLogger, and success triggers nothing.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.subscribers;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class MarkOrderNotificationAsReadSubscriber implements CompletableSubscriber {

  @Override
  public void onError(Throwable throwable) {
    ExceptionLogger.getInstance().logException(throwable);
  }

  @Override
  public void onCompleted() {
  }
}
