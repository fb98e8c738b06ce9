/*
 * Recycler adapter that holds the orders on screen. It registers a single item delegate and
 * reports that delegate's view type for every position, so every row is drawn the same way. The
 * delegate reads rows back through getOrder, with this adapter acting as its data source.
 * setOrders replaces the whole list and redraws everything, while setUnreadNotificationCount swaps
 * one order for an updated copy and redraws only that row.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderlist;

import android.view.View;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.OrderListModel;
import com.pelviria.meseemsapp.modules.loyalty.order.orderlist.delegates.OrderItemAdapterDelegate;
import com.pelviria.meseemsapp.modules.ui.recyclerview.DelegateManagedAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends DelegateManagedAdapter
        implements OrderItemAdapterDelegate.OrderItemAdapterDataSource {
    private List<OrderListModel> orders = new ArrayList<>();

    OrderListAdapter(OnOrderClickListener onOrderClickListener,
                     AnalyticsEventLogger eventLogger,
                     String screenName) {
        addDelegate(new OrderItemAdapterDelegate(onOrderClickListener, this, eventLogger, screenName));
    }

    @Override
    public int getItemViewType(int position) {
        return OrderItemAdapterDelegate.VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    void setOrders(List<OrderListModel> orders) {
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the adapter until setOrders is called again.
        this.orders.clear();
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    @Override
    public OrderListModel getOrder(int position) {
        return orders.get(position);
    }

    /**
     * Linear search that returns the first match or -1; for example, ids [7, 9] searched for 9
     * give 1.
     */
    private int getOrderIndex(long orderId) {
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getOrderId() == orderId) {
                return i;
            }
        }
        return -1;
    }

    void setUnreadNotificationCount(long orderId, long unreadNotificationCount) {
        int index = getOrderIndex(orderId);
        // An unknown id is ignored. Otherwise the order is rebuilt through its Builder with only
        // the count changed and put back at the same index, so row positions stay stable and only
        // that row is notified.
        if (index > -1) {
            OrderListModel order = new OrderListModel.Builder()
                    .copyOf(orders.get(index))
                    .withUnreadNotificationCount(unreadNotificationCount)
                    .build();
            orders.remove(index);
            orders.add(index, order);
            notifyItemChanged(index);
        }
    }

    public interface OnOrderClickListener {
        void onOrderClick(OrderListModel order, View view);
    }
}
