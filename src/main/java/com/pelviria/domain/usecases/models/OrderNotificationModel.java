/*
 * Copies the fields of an OrderNotification into a read-only model that only the nested Builder
 * writes.
 */
package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.loyalty.OrderNotification;

public class OrderNotificationModel {
    private long notificationId;
    private String creationDate;
    private String title;
    private String message;
    private boolean read;

    public long getNotificationId() {
        return notificationId;
    }

    public String getCreationDate() {
        return creationDate;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public boolean isRead() { return read; }

    public static class Builder {
        private OrderNotificationModel orderNotificationModel;

        public Builder(){ orderNotificationModel = new OrderNotificationModel(); }

        /**
         * Copies all five fields at once from a non-null notification. Calling it again overwrites
         * them on the same held instance, and build returns that instance rather than a copy.
         */
        public Builder withNotification(OrderNotification orderNotification) {
            orderNotificationModel.notificationId = orderNotification.getId();
            orderNotificationModel.creationDate = orderNotification.getCreationDate();
            orderNotificationModel.title = orderNotification.getTitle();
            orderNotificationModel.message = orderNotification.getMessage();
            orderNotificationModel.read = orderNotification.isRead();

            return this;
        }

        public OrderNotificationModel build() { return orderNotificationModel; }
    }
}
