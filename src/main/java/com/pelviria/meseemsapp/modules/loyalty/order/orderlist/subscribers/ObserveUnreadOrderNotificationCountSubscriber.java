/*
 * Forwards each emitted OrderNotificationObserveModel to the order list view as an order id paired
 * with its unread notification count. onSubscribe, onCompleted and onError are empty. An error or
 * completion ends updates without changing the view, and the last counts shown stay on screen.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderlist.subscribers;

import com.pelviria.domain.usecases.models.OrderNotificationObserveModel;
import com.pelviria.meseemsapp.modules.loyalty.order.orderlist.OrderListContract;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class ObserveUnreadOrderNotificationCountSubscriber implements Subscriber<OrderNotificationObserveModel> {
    private final OrderListContract.View view;

    public ObserveUnreadOrderNotificationCountSubscriber(OrderListContract.View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
    }

    @Override
    public void onNext(OrderNotificationObserveModel orderNotificationObserveModel) {
        // Runs once per emission and updates only the order named by the model's id, so each
        // order's badge changes on its own.
        view.updateUnreadNotificationCount(orderNotificationObserveModel.getOrderId(), orderNotificationObserveModel.getUnreadNotificationCount());
    }

    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {
    }

}
