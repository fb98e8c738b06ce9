/*
 * Forwards the result of the load-order use case to the order-detail view. Each onNext shows the
 * order first and then its notification list, taking each from a field of the returned value.
 * Errors go to a CrashlyticsErrorHandler built around the shared exception logger instance, and
 * completion and subscription do nothing.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.subscribers;

import com.pelviria.domain.usecases.loyalty.LoadOrderUseCase;
import com.pelviria.meseemsapp.analytics.CrashlyticsErrorHandler;
import com.pelviria.meseemsapp.analytics.CrashlyticsExceptionLogger;
import com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.OrderDetailContract;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class LoadOrderSubscriber implements Subscriber<LoadOrderUseCase.LoadOrderUseCaseReturn> {
  private final OrderDetailContract.View view;

  public LoadOrderSubscriber(OrderDetailContract.View view) {
    this.view = view;
  }

  @Override
  public void onError(Throwable e) {
    // A new handler is built for each error, and nothing is sent to the view, so a failed load
    // leaves the screen as it was.
    new CrashlyticsErrorHandler(CrashlyticsExceptionLogger.getInstance()).handleError(e);
  }

  @Override
  public void onNext(LoadOrderUseCase.LoadOrderUseCaseReturn returnValue) {
    view.showOrderDetail(returnValue.orderListModel);
    view.showNotificationList(returnValue.notifications);
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onSubscribe(Subscription s) {

  }
}
