/*
 * Defines the order detail screen contract: the view draws an order, its notification list and an
 * unread count, while the actions load the order, expose its id and report which notifications
 * were read.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderdetail;

import com.pelviria.domain.usecases.models.OrderListModel;
import com.pelviria.domain.usecases.models.OrderNotificationModel;
import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

import java.util.List;

public interface OrderDetailContract {

  interface View extends BaseView {
    void showOrderDetail(OrderListModel order);
    void showNotificationList(List<OrderNotificationModel> notificationList);
    void showUnreadNotificationCount(int unreadNotificationCount);
  }

  interface Actions extends BaseActions {
    long getOrderId();
    void loadOrder();
    void markNotificationsAsRead(List<Long> readNotifications);
  }
}
