/*
 * Receives results of the load-order use case, but each of its four callbacks has an empty body,
 * so a loaded order, an error, completion or a subscription produces no effect. The constructor
 * stores nothing from the view it is given.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.subscribers;

import com.pelviria.domain.usecases.loyalty.LoadOrderUseCase;
import com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.OrderDetailContract;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class LoadOrderPelviRiaSubscriber implements Subscriber<LoadOrderUseCase.LoadOrderUseCaseReturn> {

  public LoadOrderPelviRiaSubscriber(OrderDetailContract.View view) {
  }

  @Override
  public void onNext(LoadOrderUseCase.LoadOrderUseCaseReturn returnValue) {
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onSubscribe(Subscription s) {

  }
}
