/*
 * Feeds an order detail list: an optional order row followed by the notification rows. Two
 * delegates render the rows, and the adapter itself is the data source both delegates read through
 * getOrder and getNotification. showOrderDetail and showNotificationList replace the stored data
 * and send the matching change notices. The notification delegate tracks which notifications were
 * read, and getReadNotifications passes that on.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderdetail;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.OrderListModel;
import com.pelviria.domain.usecases.models.OrderNotificationModel;
import com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.delegates.NotificationItemAdapterDelegate;
import com.pelviria.meseemsapp.modules.loyalty.order.orderlist.delegates.OrderItemAdapterDelegate;
import com.pelviria.meseemsapp.modules.ui.recyclerview.DelegateManagedAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends DelegateManagedAdapter implements OrderItemAdapterDelegate.OrderItemAdapterDataSource,
        NotificationItemAdapterDelegate.NotificationItemAdapterDataSource {

  private OrderListModel orderListModel;
  private List<OrderNotificationModel> notifications = new ArrayList<>();
  private final NotificationItemAdapterDelegate notificationItemAdapterDelegate;

  OrderDetailAdapter(AnalyticsEventLogger analyticsEventLogger, String moduleScreenName) {
    OrderItemAdapterDelegate orderItemAdapterDelegate = new OrderItemAdapterDelegate(
            null, this, analyticsEventLogger, moduleScreenName);
    addDelegate(orderItemAdapterDelegate);
    notificationItemAdapterDelegate = new NotificationItemAdapterDelegate(this);
    addDelegate(notificationItemAdapterDelegate);
  }

  /**
   * Example: with an order set and 3 notifications the count is 4; with no order it is 3.
   */
  @Override public int getItemCount() {
    int itemCount = notifications.size();
    if(orderListModel != null) {
      itemCount++;
    }
    return itemCount;
  }

  // The order header sits at position 0 once an order is set; notifications follow it
  @Override public int getItemViewType(int position) {
    if(position == 0 && orderListModel != null) {
      return OrderItemAdapterDelegate.VIEW_TYPE;
    }
    return NotificationItemAdapterDelegate.VIEW_TYPE;
  }

  void showOrderDetail(OrderListModel orderListModel) {
    boolean orderShown = this.orderListModel != null;
    this.orderListModel = orderListModel;
    // A first order inserts row 0 and shifts the notifications down; a replacement order only
    // redraws row 0, since the count stays the same.
    if (orderShown) {
      notifyItemChanged(0);
    } else {
      notifyItemInserted(0);
    }
  }

  void showNotificationList(List<OrderNotificationModel> notifications) {
    // Copies into the adapter's own list, so later changes to the caller's list do not alter what
    // is shown.
    this.notifications.clear();
    this.notifications.addAll(notifications);
    notifyDataSetChanged();
  }

  /**
   * Position is ignored because there is at most one order row.
   */
  @Override
  public OrderListModel getOrder(int position) {
    return orderListModel;
  }

  @Override
  public OrderNotificationModel getNotification(int position) {
    // Once an order is set it takes position 0, so adapter position 1 maps to notifications index 0.
    return notifications.get(orderListModel == null ? position : position-1);
  }

  OrderListModel getOrderDetail() {
    return orderListModel;
  }

  List<Long> getReadNotifications() {
    return notificationItemAdapterDelegate.getReadNotifications();
  }
}
