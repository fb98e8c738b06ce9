package com.pelviria.domain.usecases.models;

import com.pelviria.domain.entities.account.Notification;
import com.pelviria.domain.utils.DateUtil;

import java.util.Date;

/**
 * Read-only view of a Notification, filled only through Builder. The creation date is parsed from
 * the entity's text.
 */
public class NotificationModel {

    private long notificationId;
    private Date creationDate;
    private String title;
    private String message;
    private boolean read;
    private int eventCode;

    public long getNotificationId() {
        return notificationId;
    }

    /**
     * A missing or unreadable date gives a date far in the future, as DateUtil does.
     */
    public Date getCreationDate() {
        return creationDate;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * Tells which screen the notification opens.
     */
    public int getEventCode() {
        return eventCode;
    }

    public static class Builder {
        private final NotificationModel notificationModel;

        public Builder() {
            notificationModel = new NotificationModel();
        }

        /**
         * Copies every Notification field, so a null notification throws NullPointerException.
         */
        public Builder buildWithNotification(Notification notification) {
            notificationModel.notificationId = notification.getId();
            notificationModel.creationDate = DateUtil.parseStringAsDate(notification.getCreationDate());
            notificationModel.title = notification.getTitle();
            notificationModel.message = notification.getMessage();
            notificationModel.read = notification.isRead();
            notificationModel.eventCode = notification.getEventCode();
            return this;
        }

        public NotificationModel build() {
            return notificationModel;
        }
    }
}
