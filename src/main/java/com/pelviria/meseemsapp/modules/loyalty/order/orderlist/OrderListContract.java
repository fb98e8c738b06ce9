/*
 * Pairs the order-list presenter actions with the view callbacks the presenter drives. The view
 * asks for updates, reloads and offset changes, and the presenter answers with order lists,
 * refresh-status changes and per-order unread counts.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderlist;

import com.pelviria.domain.usecases.models.OrderListModel;
import com.pelviria.meseemsapp.BaseActions;

import java.util.List;

public interface OrderListContract {

    interface Actions extends BaseActions {
        void updateOrderList();

        void reloadList();

        void updateOffsetOrderId(long offsetOrderId, boolean shouldLoadMore);
    }

    interface View {

        void updateOrders(List<OrderListModel> orders);

        void hideRefreshingStatus();

        void updateUnreadNotificationCount(long orderId, long unreadNotificationCount);
    }
}
