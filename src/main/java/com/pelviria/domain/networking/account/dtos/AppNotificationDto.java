/*
 * Read-only carrier for one notification, as listed in RetrieveNotificationsResponse. Its fields
 * have no setters or constructor, so code here never assigns them.
 */
package com.pelviria.domain.networking.account.dtos;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AppNotificationDto {

    /**
     * Source-retained holder of known EventCode values, discarded after compilation;
     * ORDER_NOTIFICATION is 102.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {

        public final static int ORDER_NOTIFICATION = 102;
    }

    private int NotificationId;
    /**
     * Kept as a raw string; nothing here parses it into a date.
     */
    private String CreationDate;
    private String Title;
    private String Message;
    private boolean Read;
    private int EventCode;

    public int getNotificationId() {
        return NotificationId;
    }

    public String getCreationDate() {
        return CreationDate;
    }

    public String getTitle() {
        return Title;
    }

    public String getMessage() {
        return Message;
    }

    public boolean isRead() {
        return Read;
    }

    public int getEventCode() {
        return EventCode;
    }
}
