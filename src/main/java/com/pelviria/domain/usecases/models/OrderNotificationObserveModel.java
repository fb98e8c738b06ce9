/*
 * An immutable pair that ties an order id to its count of unread notifications, both fixed at
 * construction and exposed only through getters.
 */
package com.pelviria.domain.usecases.models;

public class OrderNotificationObserveModel {
    private final long orderId;
    private final long unreadNotificationCount;

    public OrderNotificationObserveModel(long orderId, long unreadNotificationCount) {
        this.orderId = orderId;
        this.unreadNotificationCount = unreadNotificationCount;
    }

    public long getOrderId() { return this.orderId; }

    public long getUnreadNotificationCount() { return this.unreadNotificationCount; }
}
