package com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.subscribers;

import com.pelviria.domain.usecases.models.OrderNotificationModel;
import com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.OrderDetailContract;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.util.List;

public class ObserveNewOrderNotificationsSubscriber implements Subscriber<List<OrderNotificationModel>> {
  private final OrderDetailContract.View view;

  public ObserveNewOrderNotificationsSubscriber(OrderDetailContract.View view) {
    this.view = view;
  }

  @Override
  public void onNext(List<OrderNotificationModel> notifications) {
    view.showNotificationList(notifications);
    int unreadCount = 0;
    for (OrderNotificationModel model : notifications) {
      unreadCount += model.isRead() ? 0 : 1;
    }
    view.showUnreadNotificationCount(unreadCount);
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
